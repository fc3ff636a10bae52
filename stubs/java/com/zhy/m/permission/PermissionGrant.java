/*
 * Stand-in for MPermissions' com.zhy.m.permission.PermissionGrant, which no registry serves: marks
 * the method that runs when the permissions asked for with this request code are granted.
 */
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface PermissionGrant {
    int value();
}

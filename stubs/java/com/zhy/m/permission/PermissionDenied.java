/*
 * Stand-in for MPermissions' com.zhy.m.permission.PermissionDenied, which no registry serves: marks
 * the method that runs when the permissions asked for with this request code are denied.
 */
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface PermissionDenied {
    int value();
}

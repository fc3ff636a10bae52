/*
 * Stand-in for MPermissions' com.zhy.m.permission.PermissionProxy, which no registry serves: the
 * interface of the generated Xxx$$PermissionProxy classes that call an activity's annotated methods.
 */
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}

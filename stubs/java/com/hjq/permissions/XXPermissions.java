// Stand-in for XXPermissions (com.hjq.permissions), written for this project: the library is not served
// here. It holds only what the app calls: the app's declaration that it has adapted to scoped storage.
package com.hjq.permissions;

public final class XXPermissions {

    private static boolean sScopedStorage;

    /** Declares whether the app has adapted to scoped storage (Android 10+). */
    public static void setScopedStorage(boolean scopedStorage) {
        sScopedStorage = scopedStorage;
    }
}

/* Stand-in for com.google.android.gms.dynamic.IObjectWrapper: an argument wrapped for a remote service. */
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}

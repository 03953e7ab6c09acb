// Stand-in for an obfuscated measurement scope factory: b(task) gives the scope a task runs in.
package com.google.android.gms.internal.measurement;

public interface c0_2 {
    Object b(n_2 task);
}

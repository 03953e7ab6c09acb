// Stand-in for OneSignal's Play services upgrade prompt (obfuscated d_2; the real class is internal to OneSignal).
package com.onesignal.notifications.internal.registration.impl;

public class d_2 {
}

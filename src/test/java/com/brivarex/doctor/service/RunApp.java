package com.brivarex.doctor.service;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The README's start: runs the app in Robolectric against the backend stand-in along the start path. */
public final class RunApp {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Request.method(StartPathTest.class, "startSignInReachMainScreen"));
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}

// Stand-in for MobSDK (com.mob): records the privacy-policy grant.
package com.mob;

public class MobSDK {
    public static Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}

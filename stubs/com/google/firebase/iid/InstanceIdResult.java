// Stand-in for Firebase's InstanceIdResult: the installation's messaging token (stubs/, see README).
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}

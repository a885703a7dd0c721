// Stand-in for Firebase's InstanceIdResult (no push service here): the instance's token.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}

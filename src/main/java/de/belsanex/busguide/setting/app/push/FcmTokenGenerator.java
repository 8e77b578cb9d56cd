package de.belsanex.busguide.setting.app.push;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Single;

/**
 * The Firebase Cloud Messaging token of this app installation.
 */
public class FcmTokenGenerator {

    /**
     * Asks Firebase when subscribed; fails with Firebase's error if no token can be had.
     */
    public Single<String> getToken() {
        return Single.create(emitter -> FirebaseInstanceId.getInstance()
                .getInstanceId()
                .addOnSuccessListener(result -> emitter.onSuccess(result.getToken()))
                .addOnFailureListener(emitter::onError));
    }
}

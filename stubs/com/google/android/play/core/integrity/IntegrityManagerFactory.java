// Stand-in for Play Integrity's IntegrityManagerFactory (com.google.android.play:integrity): the
// real client needs the Play Store, absent here (it fails with PLAY_STORE_NOT_FOUND), so this one
// answers every request at once with a plain token made from the request's nonce.
package com.google.android.play.core.integrity;

import android.content.Context;
import com.google.android.gms.tasks.Tasks;

public class IntegrityManagerFactory {
    public static IntegrityManager create(Context context) {
        return request -> Tasks.forResult(new IntegrityTokenResponse("integrity-" + request.nonce()));
    }
}

// Stand-in for Play Integrity's IntegrityManager (com.google.android.play:integrity), whose Play
// Store service can't answer here: see IntegrityManagerFactory.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;

public interface IntegrityManager {
    Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request);
}

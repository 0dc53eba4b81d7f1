// Stand-in for Play Integrity's IntegrityTokenRequest (com.google.android.play:integrity): the
// request's nonce, made by its builder.
package com.google.android.play.core.integrity;

public class IntegrityTokenRequest {
    private final String nonce;

    private IntegrityTokenRequest(String nonce) {
        this.nonce = nonce;
    }

    public static Builder builder() { return new Builder(); }
    public String nonce() { return nonce; }

    public static class Builder {
        private String nonce;

        /**
         * The project number is ignored, unlike Play Integrity, which uses it for the request.
         */
        public Builder setCloudProjectNumber(long number) { return this; }
        public Builder setNonce(String nonce) { this.nonce = nonce; return this; }
        public IntegrityTokenRequest build() { return new IntegrityTokenRequest(nonce); }
    }
}

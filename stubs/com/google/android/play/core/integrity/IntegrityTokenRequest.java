// Stand-in for Play Integrity's IntegrityTokenRequest (com.google.android.play:integrity): the
// request's nonce and cloud project number, made by its builder.
package com.google.android.play.core.integrity;

public class IntegrityTokenRequest {
    private final Long cloudProjectNumber;
    private final String nonce;

    private IntegrityTokenRequest(Long cloudProjectNumber, String nonce) {
        this.cloudProjectNumber = cloudProjectNumber;
        this.nonce = nonce;
    }

    public static Builder builder() { return new Builder(); }
    public Long cloudProjectNumber() { return cloudProjectNumber; }
    public String nonce() { return nonce; }

    public static class Builder {
        private Long cloudProjectNumber;
        private String nonce;

        public Builder setCloudProjectNumber(long number) { cloudProjectNumber = number; return this; }
        public Builder setNonce(String nonce) { this.nonce = nonce; return this; }
        public IntegrityTokenRequest build() { return new IntegrityTokenRequest(cloudProjectNumber, nonce); }
    }
}

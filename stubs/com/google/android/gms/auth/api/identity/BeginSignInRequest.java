// Stand-in for Google One Tap sign-in's request: see SignInClient.
package com.google.android.gms.auth.api.identity;

public class BeginSignInRequest {
    GoogleIdTokenRequestOptions googleIdTokenRequestOptions;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final BeginSignInRequest request = new BeginSignInRequest();

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            request.googleIdTokenRequestOptions = options;
            return this;
        }

        public BeginSignInRequest build() {
            return request;
        }
    }

    public static class GoogleIdTokenRequestOptions {
        boolean supported;
        String serverClientId;

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private final GoogleIdTokenRequestOptions options = new GoogleIdTokenRequestOptions();

            public Builder setSupported(boolean supported) {
                options.supported = supported;
                return this;
            }

            public Builder setServerClientId(String serverClientId) {
                options.serverClientId = serverClientId;
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filterByAuthorizedAccounts) {
                // Ignores its argument; Google's option restricts the accounts offered to those
                // already used with the app.
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return options;
            }
        }
    }
}

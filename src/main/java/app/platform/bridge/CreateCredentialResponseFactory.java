/*
 * Wraps the platform CreateCredentialResponse constructor in a static method, passing the response
 * Bundle straight through.
 */
package app.platform.bridge;

import android.credentials.CreateCredentialResponse;
import android.os.Bundle;

public final class CreateCredentialResponseFactory {
    public static CreateCredentialResponse newCreateCredentialResponse(Bundle data) {
        return new CreateCredentialResponse(data);
    }
}

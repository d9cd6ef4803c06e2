// STAND-IN for Google's User Messaging Platform (com.google.android.ump): the error type of its
// callbacks; this stand-in never has one to pass.
package com.google.android.ump;

public final class FormError {
    private FormError() {
    }
}

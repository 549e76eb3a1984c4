/*
 * The outcome of the age classification: the user may go on, or is refused.
 */
package com.lanrato.riversdk.agecheck;

public interface AgeClassificationCallback {
    void onAgree();

    void onRefuse();
}

/*
 * Stand-in for the ad service's library (src.com.moonglabs.adslib), which
 * can't be had: the listener that GetAddsData answers.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /** element 0: the ad Image, element 1: its click URL String */
    void adsReceived(Vector vector);

    void adsReceivedError(int i);
}

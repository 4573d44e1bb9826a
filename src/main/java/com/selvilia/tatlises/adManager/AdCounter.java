package com.selvilia.tatlises.adManager;

/**
 * AdCounter is a singleton class that manages the frequency of displaying ads.
 * It shows the ad once the counter reaches the threshold and then resets the counter.
 */
public class AdCounter {

    private static AdCounter instance; // Singleton instance
    private int counter; // Counter to keep track of the number of increments

    /**
     * Private constructor to prevent instantiation from outside the class.
     */
    private AdCounter() {
        counter = 1; // Initialize counter to 1
    }

    /**
     * Provides access to the singleton instance of AdCounter.
     * @return the singleton instance of AdCounter
     */
    public static synchronized AdCounter getInstance() {
        if (instance == null) {
            instance = new AdCounter();
        }
        return instance;
    }

    /**
     * Increments the counter and shows the ad once the counter
     * reaches the threshold.
     *
     * @param showTheAd An implementation of ShowTheAd interface that defines how to show the ad
     */
    public void incrementCounter(ShowTheAd showTheAd) {
        counter++; // Increment the counter

        // Show the ad when the counter reaches the threshold
        if (counter >= 1) {
            showTheAd.showAd(); // Show the ad
            counter = 0; // Reset the counter
        }
    }

    /**
     * Interface for defining the showAd method.
     * This interface is used to pass a callback that shows the ad when incrementCounter is called.
     */
    public interface ShowTheAd {
        void showAd(); // Method to show the ad
    }
}

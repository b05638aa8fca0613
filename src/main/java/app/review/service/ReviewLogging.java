/*
 * Holds one static Logger, created with a fixed tag when the class loads.
 */
package app.review.service;

import logging.Logger;

public abstract class ReviewLogging {

    public static final Logger logger = new Logger("PhoneskyVerificationUtils");
}

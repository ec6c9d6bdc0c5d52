package com.google.android.play.core.review;

/** Stand-in for the Play in-app review service's review info (the service is not rebuilt). */
public class ReviewInfo {
}

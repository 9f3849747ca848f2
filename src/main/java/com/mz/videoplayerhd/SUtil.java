/*
 * Holds the bucket name that VideoList sets and VideoActivity's video query filters on.
 */
package com.mz.videoplayerhd;

public class SUtil {

public static String bucketFilter;

}

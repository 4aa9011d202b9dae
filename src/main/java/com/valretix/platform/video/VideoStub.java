/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valretix.platform.video;

class VideoStub {
}

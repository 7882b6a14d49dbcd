// Stand-in for AndEngine's org.andengine.extension.tmx.util.exception.TMXLoadException: a TMX map could not be read.
package org.andengine.extension.tmx.util.exception;

public class TMXLoadException extends Exception {
    public TMXLoadException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}

package com.dc.angry.api.interfaces;

/**
 * A compression of the net layer, registered under path "net" with its name as the extra.
 */
public interface ICompressHandler {
}

package com.dc.angry.inner.data.compress;

import com.dc.angry.api.interfaces.ICompressHandler;

/**
 * The gzip compression of the net layer.
 */
public class GzipCompressHandler implements ICompressHandler {
}

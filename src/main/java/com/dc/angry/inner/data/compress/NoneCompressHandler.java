package com.dc.angry.inner.data.compress;

import com.dc.angry.api.interfaces.ICompressHandler;

/**
 * The net layer without compression.
 */
public class NoneCompressHandler implements ICompressHandler {
}

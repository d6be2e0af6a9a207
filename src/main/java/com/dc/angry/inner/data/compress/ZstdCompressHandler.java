package com.dc.angry.inner.data.compress;

import com.dc.angry.api.interfaces.ICompressHandler;

/**
 * The zstd compression of the net layer.
 */
public class ZstdCompressHandler implements ICompressHandler {
}

package com.dc.angry.base.config;

/**
 * Reads one section of the start's config.
 */
public interface IConfigManager {

    <T> T read(String section, Class<T> clazz);
}

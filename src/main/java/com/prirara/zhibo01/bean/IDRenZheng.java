package com.prirara.zhibo01.bean;

import java.io.File;

/**
 * The live-room cover being uploaded: the local file, the storage key it is uploaded under and
 * the URL it ends up at.
 */
public class IDRenZheng {
    private File file;
    private String key;
    private String url;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

// Stands in for Umeng share's (com.umeng.socialize) web link: url, title, description, thumbnail.
package com.umeng.socialize.media;

public class UMWeb {
    private String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The thumbnail is only stored and nothing here reads it, unlike Umeng, where it becomes the
     * link card's picture on WeChat.
     */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /**
     * 分享文字：标题、描述、链接，各占一行
     */
    public String toText() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, description, url}) {
            if (part != null) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        return text.toString();
    }

    public String getTitle() {
        return title;
    }
}

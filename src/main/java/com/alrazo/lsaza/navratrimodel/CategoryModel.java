/*
 * Holds the parsed wallpaper document for the wallpaper screens. Its fields are private and have
 * no setters, so only reflective parsing fills them. Each getter returns the stored list or
 * string, so a key missing from the document reads as null.
 */
package com.alrazo.lsaza.navratrimodel;

import java.util.List;

/**
 * The wallpaper document: category i of "category" holds the wallpapers of entry i of "data".
 */
public class CategoryModel {
    private List<category> category;
    private List<data> data;

    public List<category> getCategory() {
        return category;
    }

    public List<data> getData() {
        return data;
    }

    public static class category {
        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    public static class data {
        private List<cat1> cat1;

        public List<cat1> getCat1() {
            return cat1;
        }
    }

    /**
     * One wallpaper inside a data entry. image is returned exactly as parsed, and no address is
     * built from it here.
     */
    public static class cat1 {
        private String image;

        public String getImage() {
            return image;
        }
    }
}

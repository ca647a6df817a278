package com.zennovo.hair.clipper.ui.activity;

import java.util.List;

/**
 * The promoted apps and, per ad slot, the comma-separated indexes of the promotes it shows.
 */
public class PromoteConfig {
    public List<AdPromote> promoteList;
    public PromoteSlot promoteEnter;
    public PromoteSlot promoteInsert;
    public PromoteSlot promoteBanner;
    public PromoteSlot promoteIcon1;
    public PromoteSlot promoteExit;
    public PromoteSlot promoteCustom;

    public List<AdPromote> getPromoteList() {
        return promoteList;
    }

    public PromoteSlot getPromoteEnter() {
        return promoteEnter;
    }

    public PromoteSlot getPromoteInsert() {
        return promoteInsert;
    }

    public PromoteSlot getPromoteBanner() {
        return promoteBanner;
    }

    public PromoteSlot getPromoteIcon1() {
        return promoteIcon1;
    }

    public PromoteSlot getPromoteExit() {
        return promoteExit;
    }

    public PromoteSlot getPromoteCustom() {
        return promoteCustom;
    }

    /** A promoted app: its index, package, image url and the file name the image is kept under. */
    public static class AdPromote {
        public int index;
        public String pkg;
        public String image;
        public String fileName;

        public int getIndex() {
            return index;
        }

        public String getPkg() {
            return pkg;
        }

        public String getImage() {
            return image;
        }

        public String getFileName() {
            return fileName;
        }
    }

    /** An ad slot: the indexes of the promotes it shows, comma separated. */
    public static class PromoteSlot {
        public String promoteInd;

        public String getPromoteInd() {
            return promoteInd;
        }
    }
}

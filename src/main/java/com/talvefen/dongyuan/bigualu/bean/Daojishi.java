package com.talvefen.dongyuan.bigualu.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The countdowns of command 902. Wire form: a two-digit item count, then per item
 * type (2 digits) + seconds (5 digits) + enabled (1 digit), e.g. "01" + "01" + "03600" + "1".
 */
public class Daojishi {

    /** Item type of the outlet (插孔). */
    static final String TYPE_CHAKONG = "01";

    public List<DaojishiItem> items = new ArrayList<DaojishiItem>();

    public static class DaojishiItem {
        public String type;
        public String seconds;
        public String enabled;
    }

    /** The countdowns in wire form, or null when the text is not one. */
    public static Daojishi parse(String text) {
        try {
            int count = Integer.parseInt(text.substring(0, 2));
            if (text.length() != 2 + count * 8) {
                return null;
            }
            Daojishi daojishi = new Daojishi();
            for (int i = 0; i < count; i++) {
                int start = 2 + i * 8;
                DaojishiItem item = new DaojishiItem();
                item.type = text.substring(start, start + 2);
                item.seconds = text.substring(start + 2, start + 7);
                item.enabled = text.substring(start + 7, start + 8);
                daojishi.items.add(item);
            }
            return daojishi;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean hasChakongDaojishi() {
        return !getChakongDaojishi().isEmpty();
    }

    public List<DaojishiItem> getChakongDaojishi() {
        List<DaojishiItem> list = new ArrayList<DaojishiItem>();
        for (DaojishiItem item : items) {
            if (TYPE_CHAKONG.equals(item.type)) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(String.format("%02d", items.size()));
        for (DaojishiItem item : items) {
            text.append(item.type).append(item.seconds).append(item.enabled);
        }
        return text.toString();
    }
}

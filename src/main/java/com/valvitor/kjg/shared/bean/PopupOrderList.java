/*
 * Holds a list of entries, each pairing a nickname with a product name.
 */
package com.valvitor.kjg.shared.bean;

import java.util.List;

public class PopupOrderList {
    public List<DatasEntity> datas;

    public static class DatasEntity {
        public String nickname;
        public String productName;
    }
}

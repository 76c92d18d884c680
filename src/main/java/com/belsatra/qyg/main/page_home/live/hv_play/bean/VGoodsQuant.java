/*
 * Serializable record of a quantity and a buy value for one goods id in one live room.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.bean;

import java.io.Serializable;

public class VGoodsQuant implements Serializable {
   public String quantity;
   public String goodsId;
   public String liveRoomId;
   public int buy;
}

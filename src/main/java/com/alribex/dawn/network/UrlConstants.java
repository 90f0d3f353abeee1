/*
 * Holds fixed page URLs and file-server bases shared across the app.
 */
package com.alribex.dawn.network;

public interface UrlConstants {

  /**
   * 软件协议
   */
  String AGREEMENT_URL = "http://api.backend.example//agreement/";


  /**
   * 公告详情
   */
  String NOTICE_URL = "http://api.backend.example//Home/seeNotice?id=";

  /**
   * 产品说明书
   */
  String GOOD_DETAIL = "http://api.backend.example//goods/page/?id=";

  /**
   * 积分兑换 商品说明
   */
  String INTEGRALL_GOOD_DETAIL = "http://api.backend.example//goods/pointsGoodsListPage?id=";

  /**
   * ImageLoader2.path and with(SimpleTarget) put this base before relative image paths, and the
   * prefixes below and DAWN_ICON all build on it.
   */
  String API_URI = "http://files.backend.example/";

  String API_URI_AIBAO = API_URI + "appaibao/";

  String API_URI_RHB = API_URI + "rhb/";

  String API_URI_ZJ = API_URI + "jz/";


  /**
   * wss地址
   */
  String AIBAO_SOCKET_HOST = "wss://socket.backend.example/wss";

  String DAWN_ICON = API_URI + "hello.mp4";
}

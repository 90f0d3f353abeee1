// Stand-in for the wosmart watch SDK (not served by any registry): a packet that a callback carries; the app reads none of its members.
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerHrpParamsPacket {
}

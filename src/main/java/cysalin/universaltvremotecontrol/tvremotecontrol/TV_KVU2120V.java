package cysalin.universaltvremotecontrol.tvremotecontrol;

/**
 * Sony model screen; uses the Sony TV code set of TS_Series.
 */
public class TV_KVU2120V extends TS_Series {
}

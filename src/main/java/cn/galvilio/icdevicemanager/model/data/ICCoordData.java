package cn.galvilio.icdevicemanager.model.data;

/** One point of a drawing-board device. */
public class ICCoordData {
    public long time;
    public int x;
    public int y;
}

package cn.galvilio.icdevicemanager.model.data;

/** Extra impedances and limb figures of an eight-electrode scale. */
public class ICWeightExtData implements Cloneable {
    public double left_arm;
    public double right_arm;
    public double left_leg;
    public double right_leg;
    public double all_body;

    @Override
    public ICWeightExtData clone() {
        try {
            return (ICWeightExtData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

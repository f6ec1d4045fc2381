/*
 * Immutable four-part model identifier; each argument is masked to its low byte, so a signed -1 is
 * stored as 255, and toString joins the four parts, e.g. "3-1-2-7".
 */
package com.quanolin.vtble;

/** Identifies a scale model by four bytes: protocol version, device type, sub type and vendor. */
public class VTModelIdentifier {
    private final int first;
    private final int second;
    private final int third;
    private final int fourth;

    public VTModelIdentifier(int first, int second, int third, int fourth) {
        this.first = first & 0xff;
        this.second = second & 0xff;
        this.third = third & 0xff;
        this.fourth = fourth & 0xff;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }

    @Override
    public String toString() {
        return first + "-" + second + "-" + third + "-" + fourth;
    }
}

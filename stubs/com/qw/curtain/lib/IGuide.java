// Stand-in for Curtain 2.0 IGuide: handle of a shown curtain.
package com.qw.curtain.lib;

public interface IGuide {
    void dismissGuide();
}

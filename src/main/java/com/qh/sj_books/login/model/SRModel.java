/*
 * Serializable holder that pairs an integer flag with a list of SRModelInfo records; the flag
 * starts at 0 and the list stays null until setMsg stores one.
 */
package com.qh.sj_books.login.model;

import java.io.Serializable;
import java.util.List;

public class SRModel implements Serializable
{
    private int flag = 0;

    private List<SRModelInfo> msg = null;

    public int getFlag()
    {
        return flag;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public List<SRModelInfo> getMsg()
    {
        return msg;
    }

    public void setMsg(List<SRModelInfo> msg)
    {
        this.msg = msg;
    }
}

package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the QuickSDK sign-in and billing SDK: the game role handed to the service, shown by toString. */
public class GameRoleInfo
{
    private Map<String, String> values = new LinkedHashMap<String, String>();

    public void setServerID( String serverID )
    {
        values.put("serverID", serverID);
    }

    public void setServerName( String serverName )
    {
        values.put("serverName", serverName);
    }

    public void setGameRoleName( String gameRoleName )
    {
        values.put("gameRoleName", gameRoleName);
    }

    public void setGameRoleID( String gameRoleID )
    {
        values.put("gameRoleID", gameRoleID);
    }

    public void setGameBalance( String gameBalance )
    {
        values.put("gameBalance", gameBalance);
    }

    public void setVipLevel( String vipLevel )
    {
        values.put("vipLevel", vipLevel);
    }

    public void setGameUserLevel( String gameUserLevel )
    {
        values.put("gameUserLevel", gameUserLevel);
    }

    public void setPartyName( String partyName )
    {
        values.put("partyName", partyName);
    }

    public void setRoleCreateTime( String roleCreateTime )
    {
        values.put("roleCreateTime", roleCreateTime);
    }

    public void setPartyId( String partyId )
    {
        values.put("partyId", partyId);
    }

    public void setGameRoleGender( String gameRoleGender )
    {
        values.put("gameRoleGender", gameRoleGender);
    }

    public void setGameRolePower( String gameRolePower )
    {
        values.put("gameRolePower", gameRolePower);
    }

    public void setPartyRoleId( String partyRoleId )
    {
        values.put("partyRoleId", partyRoleId);
    }

    public void setPartyRoleName( String partyRoleName )
    {
        values.put("partyRoleName", partyRoleName);
    }

    public void setProfessionId( String professionId )
    {
        values.put("professionId", professionId);
    }

    public void setProfession( String profession )
    {
        values.put("profession", profession);
    }

    public void setFriendlist( String friendlist )
    {
        values.put("friendlist", friendlist);
    }

    @Override
    public String toString()
    {
        return values.toString();
    }
}

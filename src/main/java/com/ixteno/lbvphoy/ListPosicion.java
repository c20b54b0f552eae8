/*
 * Value row for one standings entry, filled once by the constructor and read only through getters;
 * Posicion builds these rows from downloaded or cached JSON.
 */
package com.ixteno.lbvphoy;

/**
 * Holds one row of the standings table.
 */
public class ListPosicion {
	private  int jg ;
	private  int jp ;
	private  int jj ;
	private  int posicion ;
	private String Diff ;
	private String racha ;
	private  String NameTeam;
	public ListPosicion(int pos, int jg,int jp,int jj , String diff,String nameTeam,String Racha){
		this.jg = jg;
		this.jp = jp;
		this.jj  = jj;
		posicion = pos;
		Diff = diff;
		racha = Racha;
		// Prefixing "a" turns an id such as "5" into "a5", the name Posicion looks up as color,
		// drawable and string resources.
		NameTeam = "a"+nameTeam;
	}
	public String getRacha() {
		return racha;
	}
	public int getPosicion() {
		return posicion;
	}
	public int getJg() {
		return jg;
	}
	public int getJp() {
		return jp;
	}
	public int getJj() {
		return jj;
	}
	public String getDiff() {
		return Diff;
	}
	public String getNameTeam() {
		return NameTeam;
	}

}

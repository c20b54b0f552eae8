/*
 * Value holder for one game: game and team ids, runs, hits and errors for each team, inning, half
 * flag, status text and start date, all set in the constructor. Three base-occupancy flags start
 * false and change only through their setters.
 */
package com.ixteno.lbvphoy;

import java.text.ParseException;
import java.util.Date;

public class Posiciones {
	private  String GameID;
	private  String Team2ID;
	private  String Team1ID;
	private  String Inning;
	private int runsTeam1;
	private int runsTeam2;
	private int hitsTeam1;
	private int hitsTeam2;
	private int ErrorsTeam1;
	private int ErrorsTeam2;
	private Date date;
	private String Status;
	private Boolean showStatus;
	private Boolean Parte;
	private boolean primeraBase;
	private boolean segundaBase;
	private boolean terceraBase;

	

	public Date getDate() {
		return date;
	}

	public Posiciones(String gameID, String team1id, String team2ID,int runsteam1,int runsteam2,int hits1, int hits2, int errors1, int errors2, String datetime,String inning,Boolean parte,String status, Boolean showstatus) throws ParseException {
		GameID = gameID;
		// Team ids get the same "a" prefix as ListPosicion names, so "5" becomes "a5".
		Team1ID = "a"+ team1id;
		Team2ID = "a"+ team2ID;
		runsTeam1 = runsteam1;
		runsTeam2 = runsteam2;
		hitsTeam1 = hits1;
		hitsTeam2 = hits2;
		ErrorsTeam1 = errors1;
		ErrorsTeam2 = errors2;
		Status = status;
		showStatus = showstatus;
		Inning = inning;
		Parte = parte;
		// The start date arrives in seconds
		date = new Date(Long.parseLong(datetime)*1000L);

	}
	public String getGameID() {
		return GameID;
	}
	public String getTeam2ID() {
		return Team2ID;
	}
	public String getTeam1ID() {
		return Team1ID;
	}
	public int getRunsTeam1() {
		return runsTeam1;
	}
	public int getRunsTeam2() {
		return runsTeam2;
	}
	public int getHitsTeam1() {
		return hitsTeam1;
	}
	public int getHitsTeam2() {
		return hitsTeam2;
	}
	public int getErrorsTeam1() {
		return ErrorsTeam1;
	}
	public int getErrorsTeam2() {
		return ErrorsTeam2;
	}
	public String getStatus() {
		return Status;
	}
	public Boolean getShowStatus() {
		return showStatus;
	}
	public String getInning() {
		return Inning;
	}
	public Boolean getParte() {
		return Parte;
	}
	public boolean isPrimeraBase() {
		return primeraBase;
	}
	public boolean isSegundaBase() {
		return segundaBase;
	}
	public boolean isTerceraBase() {
		return terceraBase;
	}
	
	/**
	 * Each base setter takes a Boolean that is unboxed into a primitive field, so passing null
	 * throws NullPointerException.
	 */
	public void setPrimeraBase(Boolean primeraBase) {
		this.primeraBase = primeraBase;
	}
	
	public void setSegundaBase(Boolean segundaBase) {
		this.segundaBase = segundaBase;
	}
	
	public void setTerceraBase(Boolean terceraBase) {
		this.terceraBase = terceraBase;
	}

}

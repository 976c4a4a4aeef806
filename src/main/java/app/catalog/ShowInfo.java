/*
 * Serializable show details; only the episode and season numbers, kept as strings, can be read.
 */
package app.catalog;

import java.io.Serializable;

public class ShowInfo implements Serializable
{
	public String getEpisodeNum()
	{
		return episodeNum;
	}

	public String getSeasonNum()
	{
		return seasonNum;
	}

	private String showId;
	private String showName;
	private String seasonNum;
	private String episodeNum;
}

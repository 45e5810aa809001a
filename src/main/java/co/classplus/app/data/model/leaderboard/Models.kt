/*
 * Declares LeaderboardResponse, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.leaderboard

class LeaderboardResponse

/*
 * Declares BatchStatsModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.tests.stats

class BatchStatsModel

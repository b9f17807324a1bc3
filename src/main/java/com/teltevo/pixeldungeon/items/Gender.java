package com.teltevo.pixeldungeon.items;

/**
 * Grammatical gender of a Russian noun. Item and mob names pick their adjective and verb forms by
 * it, through GenderManager.byGender.
 */
public enum Gender {
	MASCULINE,
	FEMININE,
	NEUTER,
	PLURAL
}

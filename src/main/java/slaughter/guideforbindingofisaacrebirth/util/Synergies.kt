/*
 * Looks up the description and preview image for a pair of items. getSynergy takes two
 * SynergyTuple values and looks their ids up in a nested table of text that makeSynergies builds.
 * It wraps a hit in a Synergy, whose image address is built by joining the two short names that
 * getName returns. The table holds each unordered pair of the 28 ids exactly once, self-pairs
 * included. Each pair sits under the id with the smaller numeric value as the outer key, so a
 * lookup may have to try the two ids in swapped order. The id constants are the keys at both
 * levels of the map and the cases of getName. Adding an item therefore means adding a constant, a
 * getName case, its own row, and one entry in every row owned by a smaller id.
 */
package slaughter.guideforbindingofisaacrebirth.util

/**
 * Turns off the IDE inspection that suggests narrowing visibility, so public members such as the
 * id constants and the Synergy class raise no warning. The annotation has no effect at run time.
 */
@Suppress("MemberVisibilityCanPrivate")
object Synergies {

    /* Takes two items, returns a synergy filled with information about these item combinations */

    class Synergy(URLid: String, val description: String) {
        /**
         * Computed once, when the Synergy is created. URLid is a plain constructor parameter, not
         * a property, so only this finished address is kept on the object. The id is placed
         * between a fixed image folder and the .jpg suffix with no escaping or separator.
         * getSynergy always passes two getName results joined together, such as triplespoon.
         */
        val url = "http://platinumgod.co.uk/images/afterbirth/synergies/$URLid.jpg"
    }

    /**
     * Tries the table in the caller's order first and then swapped, because each pair is stored
     * only under its numerically smaller id. It returns on the first hit: the description is the
     * table text, and the image id joins the two getName names in the order of the lookup that
     * succeeded, row owner first. For example, first TECHX (395) and second TRIPLE (2) miss in the
     * one-entry TECHX row. The TRIPLE row then holds TECHX, so the image id becomes tripletechx. A
     * pair that is not in the table ends in a NullPointerException instead of a result.
     */
    fun getSynergy(first: SynergyTuple, second: SynergyTuple): Synergy {
        // Stays null until a lookup succeeds. It is assigned only inside the let blocks, just
        // before they return, so any path that reaches the final return still sees null here.
        var description: String? = null
        // Builds a fresh nested HashMap holding all 406 pair texts (28 rows of 28 down to 1
        // entries) on every call. It is dropped when the call ends, and nothing is cached between
        // calls.
        val map = makeSynergies()
        // Image id handed to Synergy. It is set only when an outer key exists, and the swapped
        // branch overwrites it. After a miss followed by a hit, it therefore holds the swapped
        // order that matches the row that answered.
        var urlId: String? = null

        // Result of the inner lookup. Null means either the outer key was absent or its row has no
        // entry for the other id, and the code does not tell these two cases apart.
        var response: String? = null
        // Each of the 28 ids has its own row, even TECHX, whose row holds only itself. So this is
        // false only for a string outside the constants, or a null id, since the map has no null
        // key. Matching is exact string equality, so an id written with a leading zero or
        // surrounding spaces does not match.
        if (map.containsKey(first.id)) {
            // Looks up the second id in the first id's row. A row lists only ids whose numeric
            // value is at least its owner's. So this hits when first is numerically smaller or
            // equal, e.g. SPOON (3) then COAL (132), and gives null for the reverse order. A null
            // second id also gives null here, because inner maps have no null key.
            response = map[first.id]?.get(second.id)
            // Built whether or not the lookup above hit; on a miss it is replaced by the swapped
            // branch or left for the final return. The names are joined with no separator. With
            // the current names no two ordered pairs produce the same string, because no name
            // starts with the 2 or x that sets tech2 and techx apart from tech. The !! calls throw
            // NullPointerException for a null id, so a null second id fails here.
            urlId = getName(first.id!!) + getName(second.id!!)
        }

        // let runs only for a non-null response. Because let is inline, the return inside it
        // leaves getSynergy itself, not just the lambda, so a hit in the caller's order never
        // reaches the swapped lookup. Both !! calls are satisfied on this path: urlId was set on
        // the same branch, and description was just assigned from the non-null response.
        response?.let { description = it; return Synergy(urlId!!, description!!) }
        // Maybe the second imposed result was searched first
        if (map.containsKey(second.id)) {
            // Reassigns response, which is still null after the miss above, so the check below
            // sees only the swapped result.
            response = map[second.id]?.get(first.id)
            // Overwrites the caller-order id with the swapped order so the image name matches the
            // row that answered. For LUDO then DOUBLE it becomes doubleludo, not ludodouble. A
            // null first.id throws NullPointerException at this point.
            urlId = getName(second.id!!) + getName(first.id!!)
        }
        // Same non-local return as above. With two known ids, this is where every pair whose first
        // id is numerically larger than the second gets its result.
        response?.let { description = it; return Synergy(urlId!!, description!!) }

        // Reached only when neither order found the pair, which means an id outside the 28
        // constants or a null id. description is always null here, so description!! throws
        // NullPointerException. If neither id was an outer key, urlId is null as well and urlId!!
        // throws first. Callers get an exception, not a Synergy, for unknown pairs.
        return Synergy(urlId!!, description!!)
    }

    /* Human readable map */

    private fun makeSynergies() = hashMapOf(
            TRIPLE to hashMapOf(
                    TRIPLE to "Taking multiple Inner Eye items will give +3 tears per item taken," +
                            " stacking infinitely with no additional fire rate down.",
                    SPOON to "All 3 tears from Inner Eye gain a homing effect.",
                    TAMMY to "Tammy's head gains no benefit from Inner Eye.",
                    FETUS to "Dr. Fetus bombs are spawned 3 at a time at a much slower rate of fire." +
                            " Taking further Inner Eye items will add +3 bombs each time with no additional fire rate down.",
                    TECH to "Technology lasers fire 3 at a time in a cone shape at a much slower rate of fire." +
                            " Taking further Inner Eye items will add +3 lasers each time with no additional fire rate down.",
                    LOKI to "The additional shots fired from Loki's horns are not affected by Inner Eye.",
                    CONTACTS to "Tears fire 3 at a time and each of them has a separate chance to contain the " +
                            "freezing effect from Mom's Contacts.",
                    KNIFE to "Mom's Knife will split into three separate knives which extend in a cone shape when charged and released.",
                    BRIM to "Greatly increases the charge time of the Brimstone laser, but now allows you to fire 3 lasers at once which" +
                            " spread in a cone shape for an increased damage area.",
                    COAL to "Both effects stack and all 3 tears from Inner Eye gain a damage increase the further they travel on the screen.",
                    IPECAC to "Ipecac shots fire 3 at a time, but also at a much slower rate of fire.",
                    TECH2 to "Both effects stack alongside each other with no special synergy - the laser and tears fire in parallel." +
                            " However the -35% damage detriment from Tech 2 will also affect your tear damage.",
                    QUAD to "Inner Eye gives +3 tears, Mutant Spider gives +4 tears, allowing you to fire 7 tears at once." +
                            " Additional Inner Eye / Mutant Spider items will give +3 / +4 tears respectively with no additional fire rate down.",
                    EPIC to "Inner Eye causes Epic Fetus to fire 3 consecutive missiles per volley instead of 1, with a slower rate of fire.",
                    POLY to "Allows you to fire 3 polyphemus shots at once with no extra fire rate down." +
                            " Inner Eye and Polyphemus apply the same tears down multiplier, meaning that when both are taken togther, the tears down is only applied once.",
                    SACRED to "Allows you to fire 3 Sacred Heart tears at once with a much lower rate of fire." +
                            " The tears down from both items are applied at the same time, further reduing your rate of fire.",
                    SAD to "Sad Bombs gain no benefit from Inner Eye.",
                    RUBBER to "All Inner Eye shots gain the bouncy effect from Rubber Cement, allowing them to bounce off objects, enemies and walls.",
                    GRAVITY to "Both effects stack and Anti-gravity shots will now spawn 3 tears at a time at a much slower rate.",
                    LUNG to "Greatly increases the charge time for Monstro's Lung and causes it to fire an extra 5 " +
                            "tears per charge, on top of the usual 14. The huge tears down makes this synergy not ideal, even with the extra tears fired.",
                    PLANET to "Tears fire 3 at a time in the orbital pattern at a reduced rate of fire.",
                    SCYTHES to "Allows you to fire 3 Death's Touch scythes at once, at a reduced rate of fire.",
                    DOUBLE to "Inner Eye gives +3 tears and 20/20 gives +2 tears per item, allowing you to fire" +
                            " 5 tears at once with both items. 20/20 gives no tears down, meaning there are no disadvantages to taking " +
                            "it with Inner Eye.",
                    LUDO to "The large controlled tear from Ludo will gain 2 additional smaller tears" +
                            " which will orbit around it, dealing the same amount of damage if they come into contact with enemies.",
                    SOY to "Tears fire 3 at a time at much faster than Inner Eye by itself and slower than Soy Milk on its own" +
                            " (7.5 tears per second with Soy + Inner Eye alone) and still retain the very low damage from Soy Milk.",
                    GODHEAD to "Fires 3 GodHead tears at once, each with their own damaging aura." +
                            " The fire rate decrease from both items stacks, resulting in a slow.",
                    WIZ to "Fires 2 sets of triple tears diagonally in front of you. Taking The Wiz gives no stat downs, meaning the fire rate is unchanged with this synergy.",
                    TECHX to "Each charge of Tech X now fires 3 laser rings at once in a cone shape spread, however the charge time is much longer now."
            ),

            SPOON to hashMapOf(
                    SPOON to "Homing effect unchanged by taking multiple Spoon Bender items.",
                    TAMMY to "All tears generated by Tammy's Head gain a homing effect.",
                    FETUS to "Dr. Fetus bombs gain a homing effect, causing them to change direction towards enemies.",
                    TECH to "Spoon Bender will cause the Technology laser to bend towards all nearby enemies which are close to its normal radius.",
                    LOKI to "All tears generated by Loki's Horns gain the homing effect from Spoon Bender.",
                    CONTACTS to "All tears gain the homing effect, and some also have a chance to contain the freezing effect from Mom's Contacts.",
                    KNIFE to "Spoon Bender turns Mom's Knife purple and gives it a homing effect, allowing it to move towards enemies slightly.",
                    BRIM to "Spoon Bender will cause the Brimstone laser to bend towards all nearby enemies which are close to its normal radius.",
                    COAL to "Both effects stack as expected - tears become homing and also gain damage the further they travel.",
                    IPECAC to "Ipecac shots now have a slight homing effect and will move towards enemies. " +
                            "The homing is not as effective as other synergies with Spoon Bender.",
                    TECH2 to "Spoon Bender will cause the Technology 2 laser to bend towards all nearby enemies which are close to its normal radius." +
                            " The homing effect can be quite strong and often target enemies in a wide radius (see preview image)",
                    QUAD to "All 4 tears from Mutant Spider gain a homing effect.",
                    EPIC to "Spoon Bender causes your Epic Fetus target to move towards nearby enemies while you aren't moving it.",
                    POLY to "This synergy gives the polyphemus tear a homing effect.",
                    SACRED to "Spoon Bender has no effect in this synergy, as Sacred Heart already has a homing effect with it.",
                    SAD to "Spoon Bender gives your Sad Bomb tears a homing effect.",
                    RUBBER to "This synergy gives you bouncy tears with a homing effect, which will bounce off obstacles and also bend towards nearby enemies.",
                    GRAVITY to "Both effects stack, giving your Anti-gravity tears a homing effect.",
                    LUNG to "Monstro's Lung tears all gain a homing effect, causing them to bend towards nearby enemies. " +
                            "The homing effect can be quite effective with Mosntro's Lung, causing tears which would otherwise miss to hit the enemy successfully.",
                    PLANET to "Spoon Bender gives all your Tiny Planet tears a homing effect, making them move from their normal orbital path towards any nearby enemies." +
                            " This synergy can actually very useful, as it gives you more room for error whilst aiming your Tiny Planet tears.",
                    SCYTHES to "This synergy gives Isaac large scythes (damage up, piercing shots, larger hitbox) with a homing effect.",
                    DOUBLE to "Spoon Bender gives both of your tears a homing effect, causing it to move towards the nearest enemy.",
                    LUDO to "Spoon Bender turns your Ludo tear purple and gives it a slight homing effect, making it move towards nearby enemies.",
                    SOY to "This synergy gives you tiny homing tears which keep the large damage decrease from Soy Milk.",
                    GODHEAD to "Spoon Bender has no effect with this synergy, as GodHead already has a homing effect with it.",
                    WIZ to "This synergy gives both of your diagonal Wiz tears a homing effect from Spoon Bender.",
                    TECHX to "Spoon Bender gives Tech X lasers a homing effect, causing the laser circle to bend towards nearby enemies."
            ),

            TAMMY to hashMapOf(
                    TAMMY to "You can't hold 2 spacebar items at once, duh!",
                    FETUS to "Fires 10 Dr. Fetus bombs in a circle around Isaac. The damage increases from both items stack as expected," +
                            " meaning the resulting damage with these 2 items alone is roughly 87.5 (Isaac base tear damage is 3.5)",
                    TECH to "Using Tammy's Head fires 10 technology lasers in a circle around Isaac. While the synergy" +
                            " looks pretty badass, the hitbox of each laser is quite small so this combo can be quite tricky to use." +
                            " Each laser gains the +25 damage bonus from Tammy's Head.",
                    LOKI to "Loki's Horns has no synergy with Tammy's Head.",
                    CONTACTS to "Each tear from Tammy's Head has a chance to contain the freezing effect from Mom's Contacts," +
                            " which will turn enemies to stone if hit, freezing them in place for a couple of seconds.",
                    KNIFE to "Fires 10 knives in a circle around Isaac." +
                            " The damage increases from both items stacks, however the hitbox of each knife is small meaning this synergy can be quite tricky to use effectively.",
                    BRIM to "The most crazy $%^& the game has to offer if you want to clear rooms fast and effortlessly." +
                            " Fires 10 Brimstone lasers in a circle, giving each laser a huge damage potential due to how both item's calculations stack.",
                    COAL to "The 10 tears spawned by Tammy's Head do more damage the further they travel across the screen." +
                            " In most cases the damage from Lump of Coal doesn't make any significant difference as Tammy's Head tears are already quite strong." +
                            " With these 2 items alone, a good scenario is a jump from 28 to 32 damage.",
                    IPECAC to "Fires 10 Ipecac shots in a circle around Isaac, which each arc upwards and explode on contact with the floor as usual.",
                    TECH2 to "Tech 2 has no synergy with Tammy's Head.",
                    QUAD to "Mutant Spider has no synergy with Tammy's Head.",
                    EPIC to "Epic Fetus has no synergy with Tammy's Head.",
                    POLY to "Fires Polyphemus 10 tears in a circle, each with a lot of damage." +
                            " With just these 2 items alone each tear deals 40 damage, however this will scale well with damage increases due to Poly's multiplier.",
                    SACRED to "Fires 10 Sacred Heart tears in a circle around Isaac." +
                            " Each tear keeps the homing effect and damage increases from both items.",
                    SAD to "Tammy's Head has no synergy with Sad Bombs.",
                    RUBBER to "Rubber Cement gives the bouncy effect to each" +
                            " of the tears created by Tammy's Head.",
                    GRAVITY to "Anti-Gravity has no synergy with Tammy's Head.",
                    LUNG to "Monstro's Lung turns the tears from Tammy's Head red, but doesn't affect their damage stat at all.",
                    PLANET to "Tiny Planet causes the tears from Tammy's Head to orbit around Isaac as they move outwards," +
                            " but in alternating directions with 5 tears moving clockwise, and 5 anti-clockwise.",
                    SCYTHES to "Tammy's Head creates 10 giant scythes in a circle around Isaac, that have the" +
                            " combined damage from both items and larger hitboxes than normal Death's Touch scythes.",
                    DOUBLE to "20/20 has no synergy with Tammy's Head.",
                    LUDO to "Ludo has no synergy with Tammy's Head.",
                    SOY to "Tammy's Head fires 10 tiny Soy Milk tears with this combination." +
                            " However the +25 damage of each tear spawned by Tammy's Head is unaffected," +
                            " making them much more powerful than standard Soy Milk tears.",
                    GODHEAD to "Fires 10 GodHead tears in a circle around Isaac, with the damage increase from both items stacking.",
                    WIZ to "The Wiz has no synergy with Tammy's Head.",
                    TECHX to "Tech X and Tammy's Head have no synergy (booo)"
            ),

            FETUS to hashMapOf(
                    FETUS to "If you somehow manage to get 2 Dr. Fetus items, it will allow you to fire 2 bombs at once" +
                            " with no additional fire rate reduction. Further Dr. Fetus' will also add +1 bomb per shot.",
                    TECH to "Dr. Fetus bombs will fire alongside the Technology laser. The damage of the Technology laser is unaffected by Dr. Fetus.",
                    LOKI to "Each time you fire a Dr. Fetus bomb, you have a small chance to also fire 3 bombs in all other cardinal directions.",
                    CONTACTS to "Each Dr. Fetus bomb has a chance to turn red and contain the freezing effect from Mom's Contacts," +
                            " which will turn enemies to stone for a few seconds (assuming it isn't already dead from the explosion)",
                    KNIFE to "Isaac holds Mom's Knife and also fires Dr. Fetus bombs." +
                            " The knife can still be charged and thrown by holding the fire button, however this will also continue to fire bombs.",
                    BRIM to "Isaac has the ability to charge and fire a Brimstone laser as normal," +
                            " but will also continue to spawn Dr. Fetus bombs while the fire button is held down. The damage of the bombs/laser are unaffected by each other.",
                    COAL to "Dr. Fetus bombs turn black from Lump of Coal, but their damage is unaffected and doesn't change if bombs travel further before exploding (visual only synergy)",
                    IPECAC to "Dr. Fetus overrides Ipecac, but Ipecac causes Dr. Fetus bombs to do massive damage (~247.5 damage with these 2 items alone)." +
                            " This synergy will also cause the Dr. Fetus bombs to explode instantly upon contact with anything," +
                            " and also make Isaac immune to the Dr. Fetus bombs which would usually hurt him.",
                    TECH2 to "The combination of these items will allow you to fire Dr. Fetus bombs at the same time as the Technology 2 laser" +
                            ", however the Dr. Fetus bombs will do slightly less damage (41.4 down from the usual 47.5 base Dr. Fetus damage) because of Tech 2's -35% damage multiplier.",
                    QUAD to "Allows you to fire 4 Dr. Fetus bombs at once, at a much slower rate of fire. Damage of each bomb is unaffected.",
                    EPIC to "Epic Fetus overrides Dr. Fetus, and Epic Fetus missiles are totally unaffected by Dr. Fetus.",
                    POLY to "Polyphemus gives Dr. Fetus bombs the visual effect from the Mr. Mega item, and also greatly increases their damage" +
                            " (130 damage, up from the usual 47.5 base Dr. Fetus damage) while reducing the rate of fire." +
                            " This synergy also causes Dr. Fetus bombs to drop another troll bomb in the same place that they explode.",
                    SACRED to "Sacred Heart causes Dr. Fetus bombs to do much more damage (75.3 damage from these items alone, up from the usual 47.5 base Dr. Fetus damage)" +
                            " at a slower rate of fire. They also gain the homing effect from Sacred Heart, with a similar behaviour and visual to the Bobby - Bomb item.",
                    SAD to "This synergy gives Dr. Fetus bombs the Sad Bombs effect, causing each one to explode into " +
                            "a circle of 10 tears similar to Tammy's Head (they also keep the same damage as Tammy's Head tears would)." +
                            " Fire rate is unaffected, however Sad Bombs can collide with the tears spawned, giving sometimes unpredictable explosions.",
                    RUBBER to "Rubber Cement has no effect on Dr. Fetus bombs!",
                    GRAVITY to "The Anti-Gravity effect does not work with Dr. Fetus, however it still gives you a Tears Up," +
                            " meaning Dr. Fetus bombs fire faster now.",
                    LUNG to "Monstro's Lung allows you to charge up and fire a cluster of 6 Dr. Fetus bombs," +
                            " much like the normal lung effect but with the tears replaced by bombs.",
                    PLANET to "Tiny Planet causes Dr. Fetus bombs to fire off in an orbital pattern, looping around Isaac and exploding in front of him." +
                            " The preview image shows the pattern it takes, alternating directions with each bomb. The pattern of this synergy can make Dr. Fetus much harder to control.",
                    SCYTHES to "Death's Touch causes Dr. Fetus bombs to do quite a bit more damage. " +
                            "Due to how Dr. Fetus bomb damage is calculated the damage increase jumps from base of 47.5 without Death's Touch to 59.3 with these 2 items alone.",
                    DOUBLE to "20/20 causes you to fire 2 Dr. Fetus bombs at once. Your rate of fire is unaffected by 20/20",
                    LUDO to "Ludo causes your Dr. Fetus bombs to fire at a very high shot speed," +
                            " while also allowing you to control their movement with the directional buttons. They will still explode after a few seconds as normal" +
                            " and the ability to control them is not as precise as Ludo tears on their own.",
                    SOY to "Soy milk causes you to fire Dr. Fetus bombs at a very rapid rate of fire with reduced damage (about half as much damage with these 2 items alone)." +
                            " The fact that bombs fire so quickly and have collision with each other means that they can often move unpredictably, making it much easier to hurt" +
                            " yourself in the explosions (with bomb immunity this synergy would be pretty good)",
                    GODHEAD to "Dr. Fetus bombs gain a damage increase and the homing effect from GodHead, but no damaging aura around them.",
                    WIZ to "The Wiz causes you to fire 2 Dr. Fetus bombs at once diagonally. Rate of fire is unaffected by The Wiz.",
                    TECHX to "This synergy gives you the ability to fire both the Tech X laser and a Dr. Fetus bomb at the same time." +
                            " The damage of both items' effects is unchanged by the other item, meaning the Tech X laser and Dr. Fetus bombs both do base damage as normal."
            ),

            TECH to hashMapOf(
                    TECH to "Picking up multiple Technology items gives you +1 laser each time, with no change in rate of fire." +
                            " Each laser added increases the spread radius at which the lasers will fire, giving a wider area of attack.",
                    LOKI to "With this synergy, you have a chance for the effect from Loki's Horns to activate, making you shoot lasers in all 4 directions.",
                    CONTACTS to "Each laser has a chance to apply the freezing effect from Mom's Contacts, turning enemies to stone for a brief second or two.",
                    KNIFE to "This combination gives you both Mom's Knife and the ability to fire Technology lasers." +
                            " Both effects work as expected and have the same damage/rate of fire as usual.",
                    BRIM to "Brimstone overrides Technology, but the Brimstone laser gains extra damage and a badass visual " +
                            "effect where one laser wraps around the other." +
                            " Damage increase is equivalent to an item which gives +1 Damage such as Steven" +
                            " (see preview image for a comparison of just Brim + Tech with no extra damage ups)",
                    COAL to "Lump of Coal will cause the Technology laser to do more" +
                            " damage depending on how far away from Isaac it deals damage." +
                            " As shown on the preview image, at close range you deal normal tear damage, but further away at roughly 1 room's" +
                            " length you deal more than double damage, giving this synergy a large potential for dealing damage.",
                    IPECAC to "Technology overrides Ipecac and gives your laser the ability to apply a poison effect to enemies." +
                            " The laser's damage and rate of fire is unchanged by Ipecac.",
                    TECH2 to "This synergy gives you the ability to fire both lasers at the same time," +
                            " however the -35% damage decrease from Tech 2 also applies to the Tech 1 laser.",
                    QUAD to "Mutant Spider allows you to fire 4 Technology lasers at the same time, but it also greatly reduces your rate of fire.",
                    EPIC to "Epic Fetus missiles and the tech laser fire alongside each other, but additionally your Epic Fetus missiles also explode" +
                            " into a circle of 10 lasers which fire outwards from the explosion point. All lasers are unaffected by the huge damage of Epic Fetus," +
                            " making the laser parts of this synergy pretty useless unless you also have a lot of damage increasing items.",
                    POLY to "Polyphemus greatly increases the damage of your Tech laser (see preview image for difference at base damage)" +
                            " and also reduces the fire rate by a lot." +
                            " The trade-off in stat changes makes this synergy almost always good, the only annoying part is that the hitbox size of the laser remains unchanged by taking Polyphemus.",
                    SACRED to "Sacred Heart increases the damage and reduces the fire rate of your Technoloy laser." +
                            " Additionally, Sacred Heart also gives a homing effect, causing it to bend towards any enemies in front of you.",
                    SAD to "Technology gives your" +
                            " Sad Bombs a laser attack, which fires out 10 lasers in a circle around the explosion area." +
                            " This synergy is visually awesome, but the hitbox of each laser is small and unlikely to do any effective damage compared to your normal bombs/laser.",
                    RUBBER to "Rubber Cement causes your Technology laser to reflect off any walls and objects in the environment." +
                            " Any damage dealt by the laser after it has reflected back off an object deals half damage (see preview image for example)",
                    GRAVITY to "Anti-Gravity has no effect on your Technology laser other than the -2 Tear Delay that it gives (Tears Up)",
                    LUNG to "In addition to your forward facing laser, this synergy causes you to fire another 3-5 lasers in random directions." +
                            " Monstro's Lung also does not give the huge tears down that it usually does, making this synergy have no statistical negatives at all.",
                    PLANET to "Tiny Planet causes your Tech laser to loop around Isaac before firing forwards in a straight line as usual." +
                            " This pattern can be useful for dealing damage to close-by enemies in any direction.",
                    SCYTHES to "Death's Touch gives your Technology laser a damage up and a slight tears down.",
                    DOUBLE to "20/20 gives you a second laser, which fires alongside the first with no increase in damage or change in rate of fire.",
                    LUDO to "With this synergy you gain a large technology laser ring which you can control with the directional buttons." +
                            " Enemies will only take damage while in contact with the actual ring, anything inside but not touching won't take any damage.",
                    SOY to "Soy Milk greatly increases the rate of fire of the Technology laser," +
                            " but also gives a huge damage decrease (see preview image for damage comparison with no other items)." +
                            " Because Technology lasers have no knockback like tears, this synergy can usually give you a higher DPS unless you already have a high rate of fire.",
                    GODHEAD to "GodHead gives your Technology laser extra damage, a slower rate of fire and also a homing effect, allowing it to bend towards any enemies in front of you.",
                    WIZ to "The Wiz causes you to fire 2 lasers at once, diagonally in front of you with no stat changes.",
                    TECHX to "Both effects work alongside each other, allowing you to fire the Technology laser while " +
                            "charging the Tech X laser. Damage and rate of fire of each laser is unaffected by the other one."
            ),

            LOKI to hashMapOf(
                    LOKI to "Picking up a second Loki's Horns has no additional effects!",
                    CONTACTS to "All tears including the 3 extra fired by Loki's Horns have a chance to contain the freezing effect from Mom's Contacts.",
                    KNIFE to "This synergy allows you to become a human blender, giving you 4 knives at once. With each " +
                            "charge the Loki's Horns effect has a chance to activate, causing all 4 knives to release outwards at the same time." +
                            " If the effect doesn't activate the 3 other knives stay stationary (see preview image)",
                    BRIM to "Each charge of Brimstone has a small chance to activate the Loki's Horns effect and shoot 4" +
                            " lasers in all directions at once." +
                            " The chance increases as you get more luck stat and at +7 luck the effect will activate every time.",
                    COAL to "All of your tears including the 3 extra fired by Loki's Horns gain the damage and tear size increase from Lump of Coal," +
                            " increasing in damage the further they travel across the room.",
                    IPECAC to "Ipecac shots have a small chance to activate the Loki's Horns effect and shoot 4 at once in all 4 directions." +
                            " The chance increases as you get more luck stat and at +7 luck the effect will activate every time.",
                    TECH2 to "Loki's Horns gives you a small chance to fire 4 tears or 4 lasers in all cardinal directions." +
                            " The activation chances for tears and the Tech 2 laser are independant, meaning they can both activate at any time.",
                    QUAD to "Forward-facing tears fire 4 at a time as you would expect with Mutant Spider, however the" +
                            " 3 other Loki's Horns tears continue to fire 1 at a time." +
                            " The big tears down from Mutant Spider still applies with this synergy.",
                    EPIC to "Loki's Horns gives your Epic Fetus a small chance (based on your luck stat) to fire 4 missiles at the same time in a cross shape.",
                    POLY to "Polyphemus will massively increase the damage of the tears fired from the effect of Loki's Horns.",
                    SACRED to "This synergy gives you Sacred Heart tears which have a chance to fire 4 at the same time in a cross shape.",
                    SAD to "No synergy!",
                    RUBBER to "Both effects combine and you gain bouncy tears that sometimes fire 4 at a time in a cross pattern.",
                    GRAVITY to "Loki's Horns causes your Anti-Gravity shots to sometimes spawn 4 at a time in a small cluster that will fire off in a cross shape when released.",
                    LUNG to "Both effects stack, allowing you to charge and fire Monstro's Lung shots while also " +
                            "sometimes firing 3 single tears in the other directions.",
                    PLANET to "This synergy gives you a random chance to fire 4 Tiny Planet orbital tears at the same time (see preview image)." +
                            " The chance to activate the Loki's Horns effect is based on your luck stat.",
                    SCYTHES to "Loki's Horns will give you a random chance to fire 4 Death's Touch scythes at the same time in all 4 directions.",
                    DOUBLE to "Forward-facing tears will fire in pairs thanks to 20/20," +
                            " but the Loki's Horns effect still has a chance to activate, firing 3 other tears in a cross pattern.",
                    LUDO to "Loki's Horns gives your Ludo tear a very small chance (based on your luck stat) to fire 4 " +
                            "smaller tears in all 4 directions." +
                            " Even with a high luck stat this effect doesn't happen very often, but this synergy doesn't lower any stats so even though it's not very useful it has no negatives associated with it either!",
                    SOY to "Soy Milk greatly increases your fire rate and decreases damage." +
                            " The Loki's Horns tears will have a chance to activate with every tear fired, meaning it will activate much more frequently than normal but with low damage.",
                    GODHEAD to "This synergy gives you GodHead tears which have a chance to fire 4 at the same time in a cross shape.",
                    WIZ to "The Wiz causes you to fire 2 tears at once diagonally in front of you, meanwhile Loki's Horns still has a chance activate and fire 3 more tears in their regular pattern.",
                    TECHX to "Loki's Horns has no effect on Tech X!"
            ),

            CONTACTS to hashMapOf(
                    CONTACTS to "Having 2 mom's contacts at the same time has no effect!",
                    KNIFE to "Each time Mom's Knife makes contact with an enemy, it has a chance to freeze enemies in place for a few seconds." +
                            " Mom's Knife deals damage often and rapidly, meaning each 'tick' of damage" +
                            " has a chance to apply the effect, making it occur quite often.",
                    BRIM to "Each time Brimstone makes contact with an enemy, it has a chance to freeze enemies in place for a few seconds." +
                            " Brimstone lasers can deal damage 13 times per charge, meaning each 'tick' has a" +
                            " chance to apply the effect, making it occur quite often.",
                    COAL to "Both effects combine as you expect - " +
                            "Tears grow in size and damage as they travel across the room and also have a chance to contain the freezing effect of Mom's Contacts.",
                    IPECAC to "Ipecac shots have a chance to contain the freezing effect from Mom's Contacts," +
                            " which will turn any enemies (that survive" +
                            " the explosion) into stone for a few seconds freezing them in place.",
                    TECH2 to "Each tick of your Tech 2 laser has a chance to freeze any enemies in contact with it, making the effect occur more often than with normal tears.",
                    QUAD to "Each of the 4 tears fired by Mutant Spider has an independant chance to contain the freezing effect of Mom's Contacts.",
                    EPIC to "Mom's Contacts gives your Epic Fetus missiles a chance (based on your luck stat) to freeze enemies for a brief second.",
                    POLY to "Polyphemus gives you a large damage increase and greatly decreases your rate of fire. " +
                            "The Mom's Contacts effect has a chance to happen each time you fire a tear, freezing any enemies hit with it.",
                    SACRED to "Both effects combine as expected -" +
                            " Sacred Heart gives damage up, a homing effect, shot speed and tears down;" +
                            " Mom's Contacts gives a chance for each tear to freeze enemies for a few seconds.",
                    SAD to "Sad bombs fire 10 tears in a circle outwards when exploded, and each tear has a chance to contain the freezing effect of Mom's Contacts.",
                    RUBBER to "With this synergy, your tears become bouncy and have a chance to freeze enemies for a second or two.",
                    GRAVITY to "Mom's Contacts causes your Anti-gravity tears to sometimes freeze enemies in place for a second or two.",
                    LUNG to "Each of the tears fired by Monstro's Lung has a chance to contain the Mom's Contact freezing effect (very similar colour but it's there, I promise!)",
                    PLANET to "Each of your orbital tears has a chance to contain the freezing effect from Mom's Contacts," +
                            " which will turn any enemies into stone for a few seconds, freezing them in place.",
                    SCYTHES to "Death's Touch gives you piercing scythes with increased damage and a lower rate of fire," +
                            " and each one has a chance to contain the Mom's Contacts freezing effect.",
                    DOUBLE to "20/20 gives you double shot," +
                            " and each tear has a chance to be red, indicating that it" +
                            " will freeze any enemy that it hits (Mom's Contacts" +
                            " effect)",
                    LUDO to "With this synergy, your Ludo tear has a chance (based on your luck stat) to turn red for a brief second," +
                            " freezing any enemies that come into contact with it during that time.",
                    SOY to "Soy milk greatly increases your rate of fire and greatly lowers your damage." +
                            " Meanwhile each of those tears can be red, " +
                            "indicating that it will freeze the next enemy it hits (Mom's Contacts effect)",
                    GODHEAD to "This synergy gives you GodHead tears which have a chance to contain the freezing effect of Mom's Contacts.",
                    WIZ to "The Wiz causes you to fire 2 tears at once diagonally, meanwhile the Mom's Contacts freezing effect " +
                            "will still sometimes appear in each tear.",
                    TECHX to "The Tech X laser gains the freezing effect from Mom's Contacts, stopping enemies for a few seconds if the effect activates."
            ),

            KNIFE to hashMapOf(
                    KNIFE to "Taking Mom's Knife twice gives you a second knife, which will appear alongside the first" +
                            " when charged and released. Further knives will add +1 every time.",
                    BRIM to "Mom's Knife overrides Brimstone and this synergy causes Isaac to release a flurry of knives" +
                            " after every time it is charged and released." +
                            " The stream of knives that appear do more damage in Afterbirth than they did in Rebirth." +
                            " Adding further Brimstone will have no effect.",
                    COAL to "Lump of Coal has no effect on Mom's Knife (visual synergy only)." +
                            " The damage does not increase if it makes contact further away and the Knife's size is unaffacted too.",
                    IPECAC to "Ipecac has no effect on Mom's Knife (visual synergy only)." +
                            " The Knife turns green but does not increase in damage or allow you to apply poison effects to enemies.",
                    TECH2 to "Allows you to fire both Mom's Knife and the Technology 2 laser at the same time." +
                            " The -35% damage decrease from Tech 2 applies to the Knife also however, therefore decreasing your damage.",
                    QUAD to "Mutant Spider gives you 4 Knives in total, which spread out in a fan shape when charged and released." +
                            " The knives also charge much slower due to the tears down from Mutant Spider.",
                    EPIC to "Epic Fetus overrides Mom's Knife, however the missiles fired will explode into a circle of knives, that travel outwards similar to Tammy's Head.",
                    POLY to "Polyphemus causes Mom's Knife to do significantly more damage, but charge at a much" +
                            " slower rate. The reduced charge time is a small defecit compared to the huge damage up this synergy gives.",
                    SACRED to "Sacred Heart causes Mom's Knife to do a lot more damage, but charge at a slightly slower rate." +
                            " The knife also gains a slight homing effect, allowing it to bend sideways towards enemies (not very effective)",
                    SAD to "Sad bombs will spawn 10 knives, which fly outwards in a circle pattern when exploded." +
                            " The knife that Isaac holds is unaffacted by this synergy.",
                    RUBBER to "Rubber Cement has no effect on Mom's Knife.",
                    GRAVITY to "Anti-Gravity has no effect on Mom's Knife.",
                    LUNG to "With this synergy, charging and releasing Mom's Knife will also cause between 1-3 additional knives to fire off in random directions around Isaac." +
                            " The Knife has to be fully charged for the effect to occur.",
                    PLANET to "Tiny Planet changes the direction of Mom's Knife when it is fired, causing it to fire off in a huge swinging orbital shape, which can be very hard to control." +
                            " I think it's safe to say for most people this is a synergy to avoid.",
                    SCYTHES to "Death's Touch increases the damage of Mom's Knife, but does not have any visual effect or change the size of its hitbox.",
                    DOUBLE to "20/20 gives you a second knife, which will appear alongside the first when charged" +
                            " and released. (essentially identical" +
                            " to the knife + knife synergy). Further 20/20 items will give +2 knives per item.",
                    LUDO to "With this synergy you gain a single knife that can be remotely controlled with the directional buttons." +
                            " The Knife deals the same amount of damage as Mom's Knife when used uncharged to stab enemies," +
                            " this is however much greater than a normal Ludovico tear.",
                    SOY to "Soy Milk greatly reduces the damage of Mom's Knife and increases the charge rate," +
                            " to the point where it is almost fully charged from a single button tap." +
                            " The damage reduction makes this synergy vastly inferior to Mom's Knife on its own.",
                    GODHEAD to "GodHead slightly increases the damage of Mom's Knife and gives it a homing effect, " +
                            "allowing it to bend sideways from its normal path towards enemies.",
                    WIZ to "The Wiz will cause Mom's Knife to fire two at a time diagonally in front of Isaac." +
                            " If used by tapping the fire button towards an enemy with a large hitbox, this synergy could potentially result in double damage output.",
                    TECHX to "This synergy will cause you to fire Mom's Knife and a Tech X laser ring at the same time." +
                            " The damage of each Tech X laser ring does not increase as a result of this synergy."
            ),

            BRIM to hashMapOf(
                    BRIM to "Picking up multiple Brimstones will add +1 laser each time, giving you a wider spread of attack to hit more enemies." +
                            " The additional Brimstones do not change how long it takes to charge the laser.",
                    COAL to "Lump of Coal will cause the Brimstone laser to do more damage depending on how far away from " +
                            "Isaac it deals damage." +
                            " As shown on the preview image, at close range you deal normal tear damage, but further away at roughly 1 room's" +
                            " length you deal almost triple damage, giving this synergy a very large potential for dealing damage.",
                    IPECAC to "(AFTERBIRTH+) Causes you to fire a Brimstone laser and Ipecac shot at the same time," +
                            " greatly increasing your Brimstone laser damage but also the charge time between shots." +
                            " The laser can now also poison enemies. (AFTERBIRTH) In Afterbirth," +
                            " Brimstone simply overrides Ipecac and does not affect damage/charge time, " +
                            "but the laser applies poison.",
                    TECH2 to "This synergy allows you to fire both the Brimstone laser and also Tech 2." +
                            " The -35% damage decrease from Tech 2 applies" +
                            " to the Brimstone however, making it do a lot less damage.",
                    QUAD to "Mutant Spider makes you fire 4 Brimstone lasers at once," +
                            " giving a much wider spread for hitting enemies. The charge time is also greatly increased due to the big Tears Down from Mutant Spider.",
                    EPIC to "Epic Fetus overrides Brimstone, but each missile will now explode and cause 10 Brimstone lasers to fire off in all directions.",
                    POLY to "Polyphemus will greatly increase the damage of your Brimstone laser but also make it" +
                            " take much longer to charge up. The huge increase in damage (see preview image for difference)" +
                            " makes this synergy very strong, even with the charge time increase.",
                    SACRED to "Sacred Heart will increase the damage of Brimstone by a lot and also increase the" +
                            " charge time slightly. The Brimstone laser also retains" +
                            " the homing effect from Sacred Heart, causing it to bend towards any enemies near it's normal path.",
                    SAD to "Each Sad Bomb will now explode and cause 10 Brimstone lasers to fire off in all directions.",
                    RUBBER to "Rubber Cement causes Brimstone lasers to bounce off of walls and reflect back towards Isaac." +
                            " Standing still will cause it to reflect back in a straight line," +
                            " but moving whilst firing causes it to bounce in the opposite direction (see preview image)",
                    GRAVITY to "Brimstone lasers will spawn as an orb of energy that expands, and eventually releases " +
                            "a normal Brimstone beam after a second or two." +
                            " This synergy can be down to personal preference, as the delay in firing" +
                            " means you may have to predict where enemies are moving first. " +
                            "Enemies touching the orb before it has fully fired will still take damage.",
                    LUNG to "Monstro's Lung will cause each normal Brimstone laser to spawn up to an additional 5 Brimstone lasers which will fire off in random directions around Isaac.",
                    PLANET to "Tiny Planet causes the Brimstone laser to wrap around Isaac before shooting straight forwards." +
                            " This synergy can be very useful for attacking enemies from all directions by using the looped part to walk near enemies with.",
                    SCYTHES to "This synergy will simply give your Brimstone laser much more damage and cause it to charge a bit slower (Damage up + Tears Down)",
                    DOUBLE to "Taking 20/20 will add +1 laser, giving you a wider spread of attack to hit more enemies." +
                            " Charge time is unaffected by 20/20",
                    LUDO to "Your Brimstone laser is now a controllable red ring of death, which will deal damage to any " +
                            "enemies in contact with it (enemies inside the ring but not touching it won't take damage)",
                    SOY to "Soy Milk will cause your Brimstone laser to charge almost instantly," +
                            " but will also drastically reduce the damage it deals (see preview image for comparison)." +
                            " Even with the almost instant charge time, this synergy is much worse than Brimstone on its own.",
                    GODHEAD to "GodHead will slightly inscrease the damage of your Brimstone laser but also increase the time it takes" +
                            " to charge up fully. The Brimstone laser also retains" +
                            " the homing effect from GodHead, causing it to bend towards any enemies near it's normal path.",
                    WIZ to "The Wiz will cause Brimstone to fire two at a time diagonally in front of Isaac." +
                            " The damage and charge time are unaffected by The Wiz.",
                    TECHX to "Your Brimstone laser now becomes a large ring that varies in size depending on" +
                            " how long you charge it. The damage does not increase if you charge a larger ring," +
                            " only the size. (NOTE: Tech X does nothing with Azazel's shortened Brimstone)"
            ),

            COAL to hashMapOf(
                    COAL to "Taking a second lump of coal has no effect!",
                    IPECAC to "Ipecac shots do more damage the further they travel," +
                            " however the damage increase isn't as effective as" +
                            " with normal tears due to the flat +40 damage that Ipecac gives," +
                            " meaning a few extra points of damage isn't as important (see preview image)",
                    TECH2 to "Lump of Coal causes your Tech 2 laser to deal more damage based on the distance the enemy is" +
                            " away from you. As shown in the preview image, at the length of 1 room each tick deals ~13" +
                            " damage, but at close range it deals normal damage of ~6-8",
                    QUAD to "Mutant Spider enables you to fire 4 tears at once, each of which will increase in damage and size as it travels further across the room.",
                    EPIC to "Lump of Coal has no effect on the damage of your Epic Fetus missiles (visual synergy only - turns your missile explosions black)",
                    POLY to "Lump of Coal causes your Polyphemus shots to increase in damage and size as they travel across the room." +
                            " The damage increase from Lump of Coal is not affected by Polyphemus' damage multiplier," +
                            " however the increase is still worth taking unless you already have very significant damage.",
                    SACRED to "Lump of Coal causes your Sacred Heart shots to increase in damage and size as they travel across the room." +
                            " The damage increase from Lump of Coal is not affected" +
                            " by Sacred Heart' damage multiplier, however the increase is still worth taking unless you already have very significant damage.",
                    SAD to "Lump of Coal gives increased damage and size to the tears fired by Sad Bombs," +
                            " however the bomb blast damage is unaffected.",
                    RUBBER to "Rubber cement works well with Lump of Coal, as shots bounced off the wall still maintain" +
                            " the increasing damage from Lump of Coal, meaning with a high range stat the damage potential" +
                            " is much higher than normal tears with Lump of Coal.",
                    GRAVITY to "Anti-Gravity tears gain increased damage from Lump of Coal as they travel across the room." +
                            " However shots which are being charged do not gain any damage bonus until they start moving.",
                    LUNG to "Shots fired by Monstro's Lung increase in damage and size as they are fired across the room," +
                            " however due to the shot ranged nature of Monstro's Lung," +
                            " the damage bonus of Lump of Coal is lesser than normal tears.",
                    PLANET to "Your orbital tears grow in size and damage constantly until they fall and hit the floor." +
                            " The huge increase in tear height and air time means that tears have a chance to gain " +
                            "a LOT more damage from Lump of Coal than non-orbiting tears if you didn't have Tiny Planet." +
                            " A very good synergy for Tiny Planet's orbiting tears.",
                    SCYTHES to "Death's touch gives a damage up, and Lump of Coal further increases that damage as the scythes fly across the room.",
                    DOUBLE to "Both of the shots fired by 20/20 gain the damage bonus of Lump of coal (damage up based on tear distance fired)",
                    LUDO to "With this synergy, your Ludo tear will grow in size and increase in damage depending on how far away the tear is from Isaac." +
                            " At close range it does base damage," +
                            " however at a full room's length away from Isaac," +
                            " the tear will do significantly more damage.",
                    SOY to "The damage increase given by Lump of Coal is unaffected by the -80% damage multiplier from Soy Milk, making this synergy incredibly effective." +
                            " As the preview image shows, normal base damage with Soy Milk is around 0.9, however mid to long range shots with Lump of Coal deal 3.5 - 4 damage.",
                    GODHEAD to "GodHead tears increase in damage and size as they travel across the room. " +
                            "Damage of the GodHead aura is based on tear damage, and is also therefore effected by Lump of Coal.",
                    WIZ to "Both of the tears fired by The Wiz are affected by the damage bonus from Lump of Coal.",
                    TECHX to "Lump of Coal causes Tech X lasers to do more damage the further they travel," +
                            " however it also lowers the starting damage. As shown on the preview image," +
                            " at close range with coal the laser will do roughly 2.5 damage, rising back to 3.5 " +
                            "(normal tech X damage) at nearly a room's length. On average it seems Tech X is better off without Lump of Coal at all."
            ),

            IPECAC to hashMapOf(
                    IPECAC to "Picking up a second Ipecac has no effect and no stat changes.",
                    TECH2 to "With this synergy, the damage of the Tech 2 laser is GREATLY increased and the rate of fire of Ipecac shots are reduced." +
                            " Ipecac shots add a flat +40 damage to normal tear damage, which isn't affected by the -35% damage reduction from Tech 2. " +
                            "This means you will do at least 42 damage per Ipecac shot with this synergy (further damage ups will be affected by the -35%).",
                    QUAD to "Mutant Spider enables you to fire 4 Ipecac shots at once, however the rate of fire is greatly reduced.",
                    EPIC to "Epic Fetus overrides Ipecac, however Ipecac GREATLY increases the damage of Epic Fetus missiles." +
                            " Comparison: Epic Fetus on its own deals 70 damage per missile, however Epic Fetus + Ipecac makes them do 870 damage, wow.",
                    POLY to "Polyphemus gives Ipecac shots a bit more damage however reduces the rate of fire by a lot." +
                            " The damage multiplier from Polyphemus only applies to your normal damage, not the flat +40" +
                            " damage given to Ipecac shots. This means the jump in damage with these 2 items alone is only 43.5 to 55.0.",
                    SACRED to "Sacred Heart gives Ipecac shots a bit more damage and slightly reduces the rate of fire." +
                            " The damage multiplier from Sacred Heart only applies to your normal damage, not the flat +40 damage given to Ipecac shots." +
                            " This means the jump in damage with these 2 items alone is only 43.5 to 49.1.",
                    SAD to "Ipecac makes Sad Bombs explode into a circle of 10 Ipecac shots, which fire outwards arcing up and exploding upon hitting the floor.",
                    RUBBER to "Rubber Cement causes Ipecac shots to bounce off of walls and obstacles in the environment " +
                            "(e.g rocks but NOT enemies) instead of exploding." +
                            " This can be useful as it will prevent Ipecac shots exploding in your" +
                            " face if you are stood near an object, but it can also create unpredictable situations too.",
                    GRAVITY to "Anti-gravity works on Ipecac shots, allowing you to keep shots hovering in the air for a few seconds until released," +
                            " where they will fire upwards and explode on contact with the floor or objects.",
                    LUNG to "Monstro's Lung now spits out a bunch of Ipecac shots, which all explode upon hitting enemies /" +
                            " objects dealing a lot of damage." +
                            " Ipecac doesn't affect the charge time of Monstro's Lung.",
                    PLANET to "Tiny Planet causes Ipecac shots to fire high into the air while orbiting around Isaac," +
                            " eventually hitting the ground and exploding." +
                            " The Tear Height from both items makes the shots go much higher than normal.",
                    SCYTHES to "Ipecac shots gain a bit more damage, a slower rate of fire and a scythe visual effect." +
                            " With only these 2 items, the damage increase is so small (43.5 to 45.9) that it's" +
                            " debatable whether it's worth the reduced rate of fire.",
                    DOUBLE to "Allows you to fire 2 Ipecac shots at once, with no reduction in fire rate.",
                    LUDO to "Ludo overrides Ipecac. The giant controllable Ludo tear gains a green visual effect," +
                            " but no actual benefit from Ipecac (Visual effect only, doesn't even allow you to poison enemies).",
                    SOY to "Soy Milk greatly increases the fire rate of Ipecac shots, but also gives a huge damage down." +
                            " The flat +40 damage applied to Ipecac is affected by Soy Milk, meaning you're" +
                            " looking at a drop from the usual 43.5 damage down to 8.7 with these 2 items and no other damage ups.",
                    GODHEAD to "GodHead increases Ipecac shot damage slightly and gives them a slight homing effect." +
                            " The real beauty of this synergy is the huge damage increase" +
                            " of the GodHead aura, which will deal a lot of damage rapidly" +
                            " and melt most enemies before the Ipecac shot has a chance to make contact and explode.",
                    WIZ to "This synergy causes you to fire 2 Ipecac shots at once, diagonally in a wide V-shape in front of Isaac. ",
                    TECHX to "Tech X overrides Ipecac and allows your laser ring to poison enemies with no damage or tears stat changes from Ipecac." +
                            " *NOTE*: If you take Ipecac first, Tech X will gain the same damage and fire rate as Ipecac until your damage stat next updates" +
                            " or you enter the next floor, at which point it will revert back to normal."
            ),

            TECH2 to hashMapOf(
                    TECH2 to "Having a second Technolog 2 has no effect!",
                    QUAD to "Isaac fires four tears at once while also firing Technology 2's laser, although with a lower fire rate.",
                    EPIC to "Both Tech 2 and Epic Fetus work alongside each other, however the -35% damage down" +
                            " from Tech 2 applies to your Epic Fetus missiles, making them do a lot less damage. " +
                            "For that reason this is not a recommended synergy if you don't already have Tech 2",
                    POLY to "Greatly increases the laser's damage, counteracting the damage penalty.",
                    SACRED to "Sacred Heart gives Tech 2 homing and increased damage, with a slightly slower rate of fire." +
                            " Overall it is recommended to take Sacred Heart if you already have Tech 2",
                    SAD to "Tech 2 greatly decreases the damage dealt by the tears spawned from Sad Bombs" +
                            " (bomb blast damage is unaffected)",
                    RUBBER to "Rubber Cement causes your Tech 2 laser to reflect off of walls and objects, but " +
                            "will still continue to pierce and travel through enemies without changing direction. " +
                            "If fired directly at a flat wall, it will reflect back at Isaac and deal double damage to any enemies in its path.",
                    GRAVITY to "The Anti-Gravity effect only affects your tears, and does not change how your Tech 2 laser is fired.",
                    LUNG to "Isaac gains the Monstro's Lung charged effect for his tears, and also fires a Tech 2 laser along side while charging.",
                    PLANET to "Tiny Planet causes your Tech 2 laser to loop around Isaac before firing forwards in a straight line as usual." +
                            " This pattern can be useful for dealing damage to close-by enemies in any direction.",
                    SCYTHES to "Death's Touch causes Isaac to fire scythes alongside his Tech 2 laser," +
                            " however it will also slightly increase the damage of your Tech 2 laser.",
                    DOUBLE to "20/20 gives you double shots while firing tears, however it does not affect your Tech 2 laser at all.",
                    LUDO to "Both items combine and work alongside each other, however your Tech 2 laser will fire in the" +
                            " direction closest to your Ludo tear instead of the directional key that you press like normal." +
                            " The -35% damage down also applies to your giant Ludovico tear.",
                    SOY to "Isaac fires rapid soy milk tears alongside his Tech 2 laser, however the reduced damage from each item stacks," +
                            " resulting in a painfully low damage combination. Also due to soy milk tears knockback," +
                            " enemies can be knocked outside of the path of your Tech 2 laser, making it awkward to deal damage effectively.",
                    GODHEAD to "Isaac fires a Tech 2 laser alongside GodHead tears, however GodHead also gives your Tech" +
                            " 2 laser a homing effect and increased damage.",
                    WIZ to "Isaac fires Wiz tears diagonally in front of him, as well as a Tech 2 laser. The Tech 2 laser damage and behaviour is unaffected.",
                    TECHX to "This synergy gives you both lasers which work alongside each other as expected." +
                            " The -35% damage reduction applies to Tech X laser rings, however you can still use the" +
                            " Tech 2 laser during downtime while charging Tech X."
            ),

            QUAD to hashMapOf(
                    QUAD to "Taking more than one Mutant Spider gives you +4 tears per item," +
                            " meaning with 2 Mutant Spiders you gain 8 tears fired simultaneously.",
                    EPIC to "Mutant Spider with Epic Fetus will cause each charge to fire 4 missiles one after another in quick succession.",
                    POLY to "This combination gives you high damage Polyphemus tears which fire 4 at a time," +
                            " however they will fire at a slower rate of fire. Overall this combination" +
                            " is worth taking despite the reduced rate of fire.",
                    SACRED to "Isaac gains quad tears which each fire with increased damage and a homing effect thanks to Sacred Heart. Rate of fire is also reduced.",
                    SAD to "Sad Bombs are unaffected by Mutant Spider (no synergy)",
                    RUBBER to "Each of your 4 Mutant Spider tears gain the bouncy effect from Rubber Cement.",
                    GRAVITY to "Your tears keep the Anti-Gravity effect, but each tear fires 4 at a time.",
                    LUNG to "Mutant Spider greatly increases the charge time of Monstro's Lung, and adds +5 tears to the cluster." +
                            " Due to the increased charge time, this combination is not worth taking, even with the increased number of tears.",
                    PLANET to "Mutant Spider causes you to fire 4 tears at the same time, which will orbit around " +
                            "Isaac at a lower rate of fire (each half in alternating directions)",
                    SCYTHES to "Mutant Spider and Death's Touch causes Isaac to fire 4 scythes at a time, with increased damage due to the damage up from Death's Touch.",
                    DOUBLE to "Mutant Spider gives you +4 tears and 20/20 gives you +2, resulting in a total of 6 tears fired at once.",
                    LUDO to "Mutant Spider gives your Ludovico tear 3 additional tears that rotate around it, also dealing" +
                            " damage if they come into contact with enemies." +
                            " Despite the difference in size, the extra tears do the same damage as the big ludo tear does.",
                    SOY to "Soy Milk greatly reduces your damage and greatly increases your rate of fire - meanwhile" +
                            " Mutant Spider causes you to fire 4 shots at once." +
                            " Overall this combination is not worth taking if you already had Mutant Spider.",
                    GODHEAD to "This synergy gives you GodHead tears which fire 4 at a time." +
                            " Each tear has an individual homing effect and damaging halo around it.",
                    WIZ to "This synergy gives you diagonally shooting tears which fire 3 at a time in front of Isaac in a V shape." +
                            " Tears down from ",
                    TECHX to "Mutant Spider enables you to fire 4 Tech X lasers at the same time but also greatly increases the charge time." +
                            " The spread of the 4 laser rings is quite, meaning you can only partially charge Tech X and have smaller rings that " +
                            "still cover a large area (NOTE: The size of the Tech X ring does not affect its damage)"
            ),

            EPIC to hashMapOf(
                    EPIC to "Taking a second Epic Fetus gives you 2 missiles per charge, which fire one after another in quick succession.",
                    POLY to "Polyphemus gives your Epic Fetus missiles a HUGE damage increase (300 up from 70" +
                            " with just these 2 items) and moderately increases the time between charges - recommended synergy.",
                    SACRED to "Sacred Heart gives your Epic Fetus missiles a large damage increase (181 up from 70" +
                            " with just these 2 items), a homing effect and increases the time between charges slightly.",
                    SAD to "Sad Bombs causes your Epic Fetus missiles to explode into a circle of 10 tears which fire" +
                            " outwards from the blast area.",
                    RUBBER to "Rubber Cement has no effect on your Epic Fetus missiles - they explode upon impact with" +
                            " the floor so cannot bounce!",
                    GRAVITY to "Anti-Gravity has no effect on Epic Fetus (Epic Fetus overrides Anti-Gravity)",
                    LUNG to "Epic Fetus overrides Monstro's Lung, however this synergy causes 2 to 4 more crosshairs" +
                            " to appear which orbit the main crosshair. All missiles explode at the same time.",
                    PLANET to "Tiny Planet has no effect on Epic Fetus missiles.",
                    SCYTHES to "Death's Touch gives your Epic Fetus missiles a slight damage increase (117 up from 70" +
                            " if you have just these 2 items) and slightly increases the charge time.",
                    DOUBLE to "20/20 causes each Epic Fetus charge to fire an extra missile, firing one after " +
                            "another in quick succession.",
                    LUDO to "Ludo has no effect on Epic Fetus! (no synergy)",
                    SOY to "Epic Fetus overrides Soy Milk. Soy Milk greatly reduces your Epic Fetus damage but does NOT" +
                            " change its rate of fire at all, making this synergy very bad compared to standalone Epic" +
                            " Fetus (who knew)",
                    GODHEAD to "Epic Fetus overrides GodHead. GodHead gives your Epic Fetus missiles a slight damage" +
                            " increase and a homing effect, which causes the red target to move by itself towards nearby enemies.",
                    WIZ to "With this synergy, Isaac fires out crosshairs at a 45 degree angle tilt to the right (e" +
                            ".g. firing North will cause the crosshair to travel North East). Also each Epic Fetus charge fires an extra missile, similar to 20/20",
                    TECHX to "Epic Fetus overrides Tech X and this synergy causes Epic Fetus missiles to explode into 10 lasers which fire off in all directions." +
                            " The small hitbox and low damage of each laser means the Technology part of this synergy isn't incredibly useful, but still looks awesome."
            ),

            POLY to hashMapOf(
                    POLY to "Having a second Polyphemus has no effect.",
                    SACRED to "Both these items result in a very high damage tear with a slow rate of fire." +
                            " The homing effect from Sacred Heart also remains." +
                            " Despite the slow rate of fire this synergy is good due to how the damage multipliers from both items stack.",
                    SAD to "Polyphemus gives your Sad Bomb tears a large damage and size increase.",
                    RUBBER to "Rubber Cement gives your Polyphemus tears the bouncy effect.",
                    GRAVITY to "Polyphmus lowering your rate of fire will mean you can charge less Anti-gravity tears at" +
                            " the same time, however they will have much higher damage.",
                    LUNG to "This synergy will massively increase your charge time, giving you 103 tear delay / 5" +
                            " second charge with just these 2 items. The tears will have high damage due to Polyphemus," +
                            " however this synergy is probably not recommended unless you have other tears up items, due to how long the charge time is.",
                    PLANET to "This synergy gives you Tiny Planet orbital tears with high damage from" +
                            " Polyphemus that fire at a much slower rate of fire than normal.",
                    SCYTHES to "This synergy gives you high damage scythes with a moderately low rate of fire.",
                    DOUBLE to "20/20 will double your Polyphemus tears with no extra reduction to your rate of fire." +
                            " Adding 20/20 to Polyphemus has no negative effect.",
                    LUDO to "Polyphemus greatly increases the damage and size of your controllable Ludo tear." +
                            " The tears down from Polyphemus reduces the amount of hits per second your tear can do," +
                            " however this slight reduction is worth the huge damage up.",
                    SOY to "This synergy with these 2 items alone will result in a higher than normal rate of fire with" +
                            " slightly less than base damage tears. Recommended if you already had Soy Milk.",
                    GODHEAD to "This combination results in slow firing tears with very high damage. " +
                            "Perhaps the most important part of this synergy is how Polyphemus' damage multiplier" +
                            " will apply to the rapid-damage aura of GodHead, causing it to do a lot more damage very rapidly.",
                    WIZ to "Your Polyphemus tears will fire diagonally thanks to The Wiz.",
                    TECHX to "Polyphemus causes Tech X lasers to do much more damage, however the charge time is also greatly increased." +
                            " Due to the fact you can semi-charge Tech X to create smaller rings, the tears down from" +
                            " Polyphemus isn't that much of a problem."
            ),

            SACRED to hashMapOf(
                    SACRED to "Taking a second Sacred Heart will actually have a negative effect, as it will reduce your rate of fire" +
                            " and shot speed but the damage multiplier will not be applied a second time." +
                            " Not recommended unless you want a low shot speed for fun.",
                    SAD to "Each of your Sad Bombs gain the Sacred Heart effects - damage up, slow movement speed and a homing effect.",
                    RUBBER to "This synergy results in tears that bounce and have higher damage, a lower rate of fire and lower movement speed.",
                    GRAVITY to "Tears gain both effects and will continue to home in on enemies with high damage at a slower rate of fire.",
                    LUNG to "This synergy results in a long charge time, however tears gain higher damage and a homing" +
                            " effect. Can be a good synergy depending on the situation" +
                            " and if the slow charge time can be offset with Tears Up items.",
                    PLANET to "This synergy gives you orbital tears with high damage that fire at a slower rate of fire than normal." +
                            " You also gain the homing effect from Sacred Heart, which can be very useful for helping to aim with orbital tears.",
                    SCYTHES to "Scythes have high damage and gain a homing effect." +
                            " Results in quite a low rate of fire however the damage increase makes this synergy worth it.",
                    DOUBLE to "Sacred Heart tears will double up and both tears gain the homing effect.",
                    LUDO to "Sacred Heart increases the damage of your Ludo tear and slightly reduces the rate at which it can deal damage (hits of damage per second)." +
                            " It also gains a slight homing effect, making it move towards nearby enemies.",
                    SOY to "This synergy results in low damage, high tear rates. Recommended if you already have Soy" +
                            " Milk, however Sacred Heart tears without Soy Milk is superior.",
                    GODHEAD to "This combination results in slow firing tears with high damage. The Sacred Heart damage" +
                            " multiplier applies to the GodHead aura, meaning it will do much higher damage but maintain the same rate of damage.",
                    WIZ to "Tears fire diagonally." +
                            " Sacred Heart gives them higher damage and a homing effect, at the cost of lower rate of fire and lower projectile movement speed.",
                    TECHX to "Sacred Heart makes Tech X lasers deal more damage and gives them a homing effect, allowing them to bend from their normal shape towards nearby enemies, giving you a wider area of attack. The tears down from Sacred Heart causes Tech X to charge slower."
            ),

            SAD to hashMapOf(
                    SAD to "Taking a second Sad Bombs will give you +5 more bombs, but have no other effect.",
                    RUBBER to "Rubber Cement gives each of your Sad Bomb tears a bouncy effect.",
                    GRAVITY to "Anti-gravity will cause you to be able to hold your Sad Bomb tears in place if you hold a fire button while it explodes. No other effects aside from this.",
                    LUNG to "Monstro's Lung will turn your Sad Bomb tears red, however their damage will not change at all (visual effect only)",
                    PLANET to "Tiny Planet causes the tears from Sad Bombs to orbit around in circles while moving outwards, half of them in the opposite direction to the others.",
                    SCYTHES to "Sad Bomb tears gain a damage up and a huge size increase, which is beneficial as they now have a much higher chance of hitting enemies.",
                    DOUBLE to "These two items have no effect on each other.",
                    LUDO to "Sad bombs and Ludo have no effect on each other, but both effects continue to work normally as you would expect.",
                    SOY to "Soy Milk will greatly reduce the damage of the tears created by Sad Bombs.",
                    GODHEAD to "GodHead will give each of your Sad Bomb tears a damaging aura, which will rapidly deal damage to any enemies it touches." +
                            " This synergy means the tears spawned by Sad Bombs have a much bigger area, causing them to hit more enemies in the room.",
                    WIZ to "These two items have no effect on each other - you will gain both effects as normal.",
                    TECHX to "Using Sad Bombs with Tech X causes the explosion to fire 10 technology lasers in a circle around Isaac." +
                            " While the synergy looks pretty badass, the hitbox of each laser is quite small so this effect probably won't be incredibly useful."
            ),

            RUBBER to hashMapOf(
                    RUBBER to "Taking a second Rubber Cement has no effect.",
                    GRAVITY to "Both effects apply as you would expect - Anti-gravity tears become bouncy.",
                    LUNG to "All tears fired by the Monstro's Lung effect become bouncy.",
                    PLANET to "Rubber Cement has an odd interaction with Tiny Planet - instead of bouncing off walls" +
                            " and objects, your tears will slowly slide outwards while they try to continue on their " +
                            "normal orbital path. The tears will stick to the wall until you either move away or they fall to the floor.",
                    SCYTHES to "Rubber Cement causes your Death's Touch scythes to be bouncy.",
                    DOUBLE to "Rubber Cement causes both tears fired to be bouncy.",
                    LUDO to "Rubber Cement has no effect on your controllable Ludovico tear (no synergy)",
                    SOY to "Rubber cement will cause all of your Soy Milk tears to bounce." +
                            " This can be very beneficial for Soy Milk tears, as it will allow them to bounce off and deal damage to a second enemy.",
                    GODHEAD to "Your Godhead tears become bouncy... not much else to say here.",
                    WIZ to "Causes both of your Wiz tears to bounce away from you diagonally.",
                    TECHX to "Rubber Cement has no effect on Tech X laser rings! (no synergy)"
            ),

            GRAVITY to hashMapOf(
                    LUNG to "Anti-Gravity gives your Monstro's Lung charge a tears up, causing it to charge faster.",
                    PLANET to "Anti-Gravity causes your tears to hover in the air for a few seconds until released or " +
                            "a few seconds passes. When released, they will continue on their normal orbital path.",
                    SCYTHES to "Both effects combine with no unique effect " +
                            "- Your scythes will rotate in the air until released.",
                    DOUBLE to "Tears will fire two at a time and both will hang in the air until released due to " +
                            "Anti-Gravity.",
                    LUDO to "Anti-Gravity gives your Ludovico tear -2 delay (tears up), causing it" +
                            " to deal more damaging hits per second. Aside from this tears up, there is no" +
                            " other benefit from taking this synergy compared to Ludo by itself.",
                    SOY to "All Soy Milk tears gain the Anti-Gravity effect, causing them to hang in the air until " +
                            "released. This synergy is not recommended and will give you RSI, due to how fast you have to mash the fire button to mimic the same rate of fire as normal Soy Milk tears.",
                    GODHEAD to "Anti-Gravity gives a -2 Tear Delay (tears up) allowing you to fire GodHead tears a bit" +
                            " faster. Also having the ability to hold GodHead tears in the air for a few seconds can be beneficial due to the rapid-damage effect of the GodHead aura.",
                    WIZ to "Anti-Gravity will allow you to charge and hold tears in the air, and" +
                            " they will maintain their diagonal trajectory from The Wiz item.",
                    TECHX to "Anti-Gravity gives you -2 Tear Delay, allowing you to charge Tech X a bit quicker." +
                            " Other than that, there is no synergy between these 2 items!",
                    GRAVITY to "Taking a second Anti-Gravity has no extra effect." +
                            " The -2 Tear Delay (tears up) does NOT stack."
            ),

            LUNG to hashMapOf(
                    LUNG to "Taking a second Monstro's Lung will add more tears to each cluster of tears fired," +
                            " and the second Monstro's Lung will not reduce your tear rate a second time.",
                    PLANET to "Tiny Planet causes the cluster of tears fired by Monstro's Lung to very quickly orbit " +
                            "around Isaac and fall to the floor." +
                            " The air-time of your tears is drastically reduced, making this synergy very difficult " +
                            "to use well as you need to be very close to enemies to hit them. Not a recommended synergy!",
                    SCYTHES to "Allows you to charge and fire a cluster of Death's Touch scythes, which will have slightly higher damage." +
                            " The scythes will also be much larger than if fired normally without Monstro's Lung.",
                    DOUBLE to "20/20 has no effect on Monstro's Lung.",
                    LUDO to "Monstro's Lung gives your Ludovico tear an additional 5 tears which rotate around it at " +
                            "varying speeds, dealing damage to anything they come in contact with.",
                    SOY to "Soy Milk will massively decrease the charge time of Monstro's Lung, but the tears now " +
                            "do significantly less damage.",
                    GODHEAD to "Each of the Monstro's Lung tears gains a halo thanks to GodHead, causing them to deal " +
                            "rapid damage while enemies are inside the halo. The charge time is also much higher.",
                    WIZ to "The Wiz causes your Monstro's Lung tears to fire in two separate clusters that fire at 45 " +
                            "degree angles in front of you.",
                    TECHX to "Monstro's Lung and Tech X together cause you to fire a cluster of laser rings all at once." +
                            " Monstro's Lung also greatly increases your charge time, however you can still partially charge Tech X to fire smaller lasers."
            ),

            PLANET to hashMapOf(
                    PLANET to "Having a second Tiny Planet gives no benefit at all (no synergy)",
                    SCYTHES to "This synergy gives you piercing orbital scythes, gaining the damage up and larger hitbox from Death's Touch.",
                    DOUBLE to "Tears fire two at a time in alternating orbital directions with no reduction in rate of fire.",
                    LUDO to "Tiny Planet gives your single Ludovico tear a circle pattern," +
                            " causing it to try and rotate in a circle around Isaac." +
                            " This makes it harder to control the further away from Isaac the tear goes," +
                            " as it tries to force itself back to Isaac to continue on its normal path. Not recommended.",
                    SOY to "Tears will now shoot very rapidly and orbit around Isaac with extremely low damage.",
                    GODHEAD to "This synergy gives you normal GodHead tears which orbit around Isaac in the Tiny Planet pattern." +
                            " The large halo around each tear (and therefore larger area of attack)" +
                            " can help when aiming Tiny Planet tears and give you more room for error.",
                    WIZ to "Tears fire two at a time, however the diagonal firing pattern from The Wiz is overridden " +
                            "by the orbiting pattern from Tiny Planet (very similar to Tiny Planet + 20/20)",
                    TECHX to "Tiny Planet has no effect on Tech X laser rings! (no synergy)"
            ),

            SCYTHES to hashMapOf(
                    SCYTHES to "Taking a second Death's Touch will give you more damage and a slower rate of fire.",
                    DOUBLE to "20/20 causes you to fire two sythes side-by-side with no negatives.",
                    LUDO to "This synergy gives you a single large rotating controllable scythe," +
                            " which gains the damage up, larger hitbox and tears down from Death's Touch.",
                    SOY to "Soy Milk causes you to rapid fire scythes at low damage." +
                            " The piercing effect of Death's Touch makes this synergy much better than it might seem," +
                            " as enemies will not be pushed around by the rapid fire tears, allowing you to accurately fire.",
                    GODHEAD to "This synergy results in scythe tears with a halo that deals high damage at a low rate of fire." +
                            " Overall this synergy is beneficial in both situations.",
                    WIZ to "The Wiz causes your scythes to fire diagonally in front of you.",
                    TECHX to "Death's Touch gives Tech X laser rings +1.5 Damage Up and -0.3 Tears Down, however the scythe visual effect is overridden by the laser rings."
            ),

            DOUBLE to hashMapOf(
                    DOUBLE to "Taking a second 20/20 will give you +2 tears with no negative effects" +
                            " - highly recommended if you can find a second 20/20",
                    LUDO to "Your large Ludo tear gains a second smaller tear which orbits around it." +
                            " Despite being smaller, it still deals the same damage as the large tear.",
                    SOY to "Soy Milk tears fire in 2's side by side." +
                            " This synergy is better than Soy Milk on its own, but worse then 20/20 without Soy Milk.",
                    GODHEAD to "Fires 2 Godhead tears side-by-side. " +
                            "This synergy is beneficial in both situations.",
                    WIZ to "Tears fire in groups of 2 and also 2 at a time." +
                            " They also fire diagonally thanks to The Wiz.",
                    TECHX to "20/20 allows you to fire 2 Tech X laser rings at the same time."
            ),

            LUDO to hashMapOf(
                    LUDO to "Your large Ludo tear gains a second smaller tear which orbits around it." +
                            " Grabbing 2 Ludo items gives the exact same synergy as Ludo + 20/20",
                    SOY to "Soy Milk greatly reduces the damage of your Ludo tear, however it also greatly increases" +
                            " the hits per second that it can do while in contact with an enemy.",
                    GODHEAD to "Your large controllable Ludo tear gains a large damaging aura from GodHead as well " +
                            "as a homing effect, making it move towards nearby enemies.",
                    WIZ to "The Wiz causes your Ludo tear to control a bit weirdly, with the directional keys moving " +
                            "it only diagonally (e.g. up direction makes it go to the up-right diagonal direction). " +
                            "This can be counter-acted by holding both directions at the same time" +
                            " (i.e. up and right makes it go right)",
                    TECHX to "Ludo has no effect on Tech X! (no synergy)"
            ),

            SOY to hashMapOf(
                    SOY to "Taking a second Soy Milk has no effect whatsoever.",
                    GODHEAD to "This synergy results in rapid fire Soy Milk tears with a halo on each one. This " +
                            "synergy is not ideal but Soy Milk benefits greatly from GodHead due to the rapid-fire" +
                            " damaging mini-halo on each tear and also the homing effect.",
                    WIZ to "This synergy gives low damage rapid fire Soy milk tears that fire diagonally in front" +
                            " of you. I can't think of any reason why you might want this awful synergy.",
                    TECHX to "Soy Milk allows you to rapid fire Tech X laser rings very quickly," +
                            " however each ring does much much less damage." +
                            " The huge damage down isn't as terrible as you might expect, due to how Tech X laser rings have no knockback effect like Soy Milk tears do," +
                            " and they can hit multiple times per laser."
            ),

            GODHEAD to hashMapOf(
                    GODHEAD to "Taking a second godhead will simply give you the same stat increases and decreases" +
                            " as the first one (damage up, tears down, range up)",
                    WIZ to "The Wiz causes your GodHead tears to fire in 2's diagonally in front of you.",
                    TECHX to "GodHead gives +0.3 Damage Up and a slight tears down to Tech X lasers." +
                            " It also applies a homing effect, allowing the laser ring to bend towards nearby enemies and deal damage to them as it moves past."
            ),

            WIZ to hashMapOf(
                    WIZ to "Taking a second The Wiz item will cause you to fire 4 tears at once in a cone shape in front of you.",
                    TECHX to "The Wiz causes you to fire two Tech X laser rings at the same time " +
                            "diagonally in front of Isaac. No stats are changed by taking The Wiz with Tech X."
            ),

            TECHX to hashMapOf(
                    TECHX to "Picking up two Tech X items allows you to fire 2 Tech X laser rings at the same time," +
                            " with no alteration to your charge time. If you somehow manage to get more than 2 Tech Xs," +
                            " each one will give you +1 laser ring per charge."
            )
    )

    /* Ids to make the map legible */

    const val TRIPLE = "2"
    /**
     * Second smallest id, after TRIPLE, so its row owns 27 of its 28 pairs. Only SPOON with TRIPLE
     * lives elsewhere, in TRIPLE's row. SPOON as first therefore succeeds on the first lookup
     * against every id except TRIPLE.
     */
    const val SPOON = "3"
    /**
     * Declared third, but tenth by numeric value, and numeric value is what decides which row owns
     * a pair. Its row has 19 entries. Its 9 pairs with TRIPLE through BRIM sit in those rows, so
     * COAL followed by BRIM is found only by the swap.
     */
    const val COAL = "132"
    /**
     * Third by numeric value, so its row has 26 entries, including its self-pair. Its pairs with
     * TRIPLE and SPOON are stored in their rows. For example, TAMMY then SPOON resolves on the
     * swap to the image id spoontammy.
     */
    const val TAMMY = "38"
    /**
     * Fourth by numeric value, with a 25-entry row. Its three pairs with TRIPLE, SPOON and TAMMY
     * are held in those rows, so those combinations need the swapped lookup when FETUS is passed
     * first.
     */
    const val FETUS = "52"
    /**
     * Fifth by numeric value, with a 24-entry row. That row contains both TECH2 and TECHX, giving
     * image ids such as techtech2 and techtechx. It is a separate key that only shares a text
     * prefix with them.
     */
    const val TECH = "68"
    /**
     * Sixth by numeric value, with a 23-entry row. Pairs with the five smaller ids, TRIPLE through
     * TECH, are stored in those rows instead.
     */
    const val LOKI = "87"
    /**
     * Declared eighth, but 27th by numeric value. Its row holds only WIZ itself and TECHX. WIZ
     * passed first with any of the other 26 ids misses and is resolved by the swap, e.g. WIZ then
     * SOY becomes soywiz.
     */
    const val WIZ = "358"
    /**
     * Seventh by numeric value, with a 22-entry row. Row ownership follows numeric, not text,
     * order. As text, 110 would sort before 2, yet the CONTACTS pair with TRIPLE lives in TRIPLE's
     * row.
     */
    const val CONTACTS = "110"
    /**
     * Eighth by numeric value, with a 21-entry row. Pairs with the seven smaller ids, TRIPLE
     * through CONTACTS, are stored under those ids.
     */
    const val KNIFE = "114"
    /**
     * Ninth by numeric value, with a 20-entry row. Its eight pairs with smaller ids, for example
     * KNIFE then BRIM as knifebrim, live in their owners' rows.
     */
    const val BRIM = "118"
    /**
     * Eleventh by numeric value, with an 18-entry row. Ten smaller ids, TRIPLE through COAL, own
     * their pairs with IPECAC.
     */
    const val IPECAC = "149"
    /**
     * Twelfth by numeric value, with a 17-entry row. It is a separate string from TECH, so the two
     * never collide as keys, and getName gives tech2 for it.
     */
    const val TECH2 = "152"
    /**
     * Thirteenth by numeric value, with a 16-entry row. Its value is one above TECH2, so their
     * shared pair is held in TECH2's row and named tech2quad.
     */
    const val QUAD = "153"
    /**
     * Fourteenth by numeric value, with a 15-entry row. The thirteen smaller ids hold their pairs
     * with EPIC in their own rows.
     */
    const val EPIC = "168"
    /**
     * Fifteenth by numeric value, with a 14-entry row. The pair with EPIC sits in EPIC's row, so
     * POLY then EPIC resolves on the swap as epicpoly.
     */
    const val POLY = "169"
    /**
     * Sixteenth by numeric value, with a 13-entry row. Fifteen smaller ids hold their pairs with
     * SACRED in their own rows.
     */
    const val SACRED = "182"
    /**
     * Seventeenth by numeric value, with a 12-entry row. Sixteen smaller ids own their pairs with
     * SAD.
     */
    const val SAD = "220"
    /**
     * Eighteenth by numeric value, with an 11-entry row. Its pair with SAD is stored in SAD's row
     * as sadrubber.
     */
    const val RUBBER = "221"
    /**
     * Nineteenth by numeric value, with a 10-entry row whose self-pair is written last in its
     * literal. Position inside hashMapOf does not affect lookup. A repeated key would silently
     * keep only the later text, and no row here repeats a key.
     */
    const val GRAVITY = "222"
    /**
     * Twentieth by numeric value, with a 9-entry row. Nineteen smaller ids hold their pairs with
     * LUNG in their own rows.
     */
    const val LUNG = "229"
    /**
     * 21st by numeric value, with an 8-entry row covering PLANET and the seven larger ids.
     */
    const val PLANET = "233"
    /**
     * 22nd by numeric value, with a 7-entry row. 21 smaller ids own their pairs with SCYTHES.
     */
    const val SCYTHES = "237"
    /**
     * 23rd by numeric value, with a 6-entry row. For example, the pair with LUDO is held here and
     * named doubleludo.
     */
    const val DOUBLE = "245"
    /**
     * 24th by numeric value, with a 5-entry row: itself, SOY, GODHEAD, WIZ and TECHX.
     */
    const val LUDO = "329"
    /**
     * 25th by numeric value, with a 4-entry row: itself, GODHEAD, WIZ and TECHX.
     */
    const val SOY = "330"
    /**
     * 26th by numeric value, with a 3-entry row: itself, WIZ and TECHX.
     */
    const val GODHEAD = "331"
    /**
     * Largest id, so its row holds only the TECHX self-pair. Every other pair with TECHX is stored
     * in the partner's row. TECHX passed first therefore succeeds directly only when the second id
     * is also TECHX.
     */
    const val TECHX = "395"

    /**
     * Maps each of the 28 id constants to the short lowercase name used in image ids. The when
     * compares strings with equals, so only exact matches hit, and the order of the cases does not
     * matter because the ids are distinct. Any other string falls to else. On a successful
     * getSynergy lookup both ids are among the 28, so the else result never appears in a returned
     * Synergy. It only feeds the urlId built before a failed lookup throws.
     */
    private fun getName(id: String) = when (id) {
        // TRIPLE is the smallest id and owns all 28 of its pairs, so triple is always the first
        // half of any image id it appears in. For example, TRIPLE with TECHX in either order gives
        // tripletechx.
        TRIPLE -> "triple"
        // spoon comes first in every image id it appears in, except the pair with TRIPLE, which is
        // named triplespoon because TRIPLE's row owns it.
        SPOON -> "spoon"
        // coal comes after the names of the nine smaller ids, as in brimcoal, and before the
        // eighteen larger ones, as in coalipecac. Its self-pair gives coalcoal.
        COAL -> "coal"
        // tammy follows triple and spoon, as in spoontammy, and leads in every other pair,
        // including tammytammy.
        TAMMY -> "tammy"
        // fetus comes second after triple, spoon and tammy, and first against the 24 larger ids,
        // e.g. fetustech.
        FETUS -> "fetus"
        // tech is also the start of tech2 and techx, but no name begins with 2 or x, so tech
        // joined to any name never matches an image id built from tech2 or techx. Its pairs with
        // those ids are techtech2 and techtechx.
        TECH -> "tech"
        // loki comes second after the five smaller names, e.g. techloki, and first otherwise, e.g.
        // lokicontacts.
        LOKI -> "loki"
        // wiz leads only in wizwiz and wiztechx. In every other pair it is the second half, for
        // example soywiz.
        WIZ -> "wiz"
        // contacts follows the six smaller names, as in lokicontacts, and leads against the 21
        // larger ones, as in contactsknife.
        CONTACTS -> "contacts"
        // knife follows the seven smaller names, e.g. contactsknife, and leads against the 20
        // larger ones, e.g. knifebrim.
        KNIFE -> "knife"
        // brim follows the eight smaller names, e.g. knifebrim, and leads against the 19 larger
        // ones, e.g. brimcoal.
        BRIM -> "brim"
        // ipecac follows ten smaller names, e.g. coalipecac, and leads against seventeen larger
        // ones, e.g. ipecactech2.
        IPECAC -> "ipecac"
        // tech2 follows eleven smaller names, e.g. ipecactech2 and techtech2, and leads against
        // sixteen larger ones, e.g. tech2quad.
        TECH2 -> "tech2"
        // quad follows twelve smaller names, e.g. tech2quad, and leads against fifteen larger
        // ones, e.g. quadepic.
        QUAD -> "quad"
        // epic follows thirteen smaller names, e.g. quadepic, and leads against fourteen larger
        // ones, e.g. epicpoly.
        EPIC -> "epic"
        // poly follows fourteen smaller names, e.g. epicpoly, and leads against thirteen larger
        // ones, e.g. polysacred.
        POLY -> "poly"
        // sacred follows fifteen smaller names and leads against twelve larger ones, e.g.
        // sacredsad. It shares only its first two letters with sad, so their joined forms stay
        // distinct.
        SACRED -> "sacred"
        // sad follows sixteen smaller names, e.g. sacredsad, and leads against eleven larger ones,
        // e.g. sadrubber.
        SAD -> "sad"
        // rubber follows seventeen smaller names, e.g. sadrubber, and leads against ten larger
        // ones, e.g. rubbergravity.
        RUBBER -> "rubber"
        // gravity follows eighteen smaller names, e.g. rubbergravity, and leads against nine
        // larger ones plus itself, e.g. gravitylung and gravitygravity.
        GRAVITY -> "gravity"
        // lung follows nineteen smaller names, e.g. gravitylung, and leads against eight larger
        // ones, e.g. lungplanet.
        LUNG -> "lung"
        // planet follows twenty smaller names, e.g. lungplanet, and leads against seven larger
        // ones, e.g. planetscythes.
        PLANET -> "planet"
        // scythes follows 21 smaller names, e.g. planetscythes, and leads against six larger ones,
        // e.g. scythesdouble.
        SCYTHES -> "scythes"
        // double follows 22 smaller names, e.g. scythesdouble, and leads against five larger ones,
        // e.g. doubleludo.
        DOUBLE -> "double"
        // ludo follows 23 smaller names, e.g. doubleludo, and leads only against soy, godhead,
        // wiz, techx and itself.
        LUDO -> "ludo"
        // soy follows 24 smaller names, e.g. ludosoy, and leads only in soysoy, soygodhead, soywiz
        // and soytechx.
        SOY -> "soy"
        // godhead follows 25 smaller names, e.g. soygodhead, and leads only in godheadgodhead,
        // godheadwiz and godheadtechx.
        GODHEAD -> "godhead"
        // techx is always the second half of an image id, e.g. wiztechx or tripletechx, because
        // every TECHX pair except its self-pair is stored in the partner's row. The self-pair
        // gives techxtechx.
        TECHX -> "techx"
        else -> ""
    }
}
